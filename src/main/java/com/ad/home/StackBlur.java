package com.ad.home;

import android.graphics.Bitmap;

public class StackBlur {

    public static android.graphics.Bitmap blur(Bitmap img, int m, boolean inPlace) {
        android.graphics.Bitmap bmp;
        try {
            if (!inPlace) {
                bmp = img.copy(img.getConfig(), true);
            } else {
                bmp = img;
            }
            if (m < 1) {
                return null;
            }

            int w = bmp.getWidth();
            int currentHeight = bmp.getHeight();
            int currentWidth = w;
            int bl = currentWidth * currentHeight;

            int[] currentPixels = new int[bl];
            bmp.getPixels(currentPixels, 0, currentWidth, 0, 0, currentWidth, currentHeight);

            int wm = currentWidth - 1;
            int hm = currentHeight - 1;
            int wh = currentWidth * currentHeight;
            int div = (m + m) + 1;
            int[] r = new int[wh];
            int[] g = new int[wh];
            int[] bs = new int[wh];
            int rsum, gsum, bsum, x, y, i, p, yp;
            int[] c;
            int[] vmin = new int[Math.max(currentWidth, currentHeight)];
            int divsum = (div + 1) >> 1;
            divsum *= divsum;
            int[] dv = new int[256 * divsum];
            for (i = 0; i < 256 * divsum; i++) {
                dv[i] = i / divsum;
            }
            int[][] stack = new int[div][3];
            int stackpointer;
            int stackstart;
            int rbs;
            int r1 = m + 1;
            int routsum, goutsum, boutsum;
            int rinsum, ginsum, binsum;
            int yi = 0;
            int yw = 0;

            for (y = 0; y < currentHeight; y++) {
                boutsum = goutsum = routsum = bsum = gsum = rsum = 0;
                rinsum = ginsum = binsum = 0;

                for (i = -m; i <= m; i++) {
                    p = currentPixels[yi + Math.min(wm, Math.max(i, 0))];
                    c = stack[i + m];
                    c[0] = (p & 0xff0000) >> 16;
                    c[1] = (p & 0x00ff00) >> 8;
                    c[2] = (p & 0x0000ff) >> 0;
                    rbs = r1 - Math.abs(i);
                    rsum += c[0] * rbs;
                    gsum += c[1] * rbs;
                    bsum += c[2] * rbs;
                    if (i > 0) {
                        rinsum += c[0];
                        ginsum += c[1];
                        binsum += c[2];
                    } else {
                        routsum += c[0];
                        goutsum += c[1];
                        boutsum += c[2];
                    }
                }

                stackpointer = m;

                for (x = 0; x < currentWidth; x++) {
                    r[yi] = dv[rsum];
                    g[yi] = dv[gsum];
                    bs[yi] = dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    stackstart = stackpointer - m + div;
                    c = stack[stackstart % div];
                    routsum -= c[0];
                    goutsum -= c[1];
                    boutsum -= c[2];
                    if (y == 0) {
                        vmin[x] = Math.min(x + m + 1, wm);
                    }
                    p = currentPixels[yw + vmin[x]];
                    c[0] = (p & 0xff0000) >> 16;
                    c[1] = (p & 0x00ff00) >> 8;
                    c[2] = (p & 0x0000ff) >> 0;
                    rinsum += c[0];
                    ginsum += c[1];
                    binsum += c[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    stackpointer = (stackpointer + 1) % div;
                    c = stack[(stackpointer) % div];
                    routsum += c[0];
                    goutsum += c[1];
                    boutsum += c[2];
                    rinsum -= c[0];
                    ginsum -= c[1];
                    binsum -= c[2];
                    yi++;
                }
                yw += currentWidth;
            }
            for (x = 0; x < currentWidth; x++) {
                boutsum = goutsum = routsum = bsum = gsum = rsum = 0;
                rinsum = ginsum = binsum = 0;
                yp = -m * currentWidth;
                for (i = -m; i <= m; i++) {
                    yi = Math.max(0, yp) + x;
                    c = stack[i + m];
                    c[0] = r[yi];
                    c[1] = g[yi];
                    c[2] = bs[yi];
                    rbs = r1 - Math.abs(i);
                    rsum += r[yi] * rbs;
                    gsum += g[yi] * rbs;
                    bsum += bs[yi] * rbs;

                    if (i > 0) {
                        rinsum += c[0];
                        ginsum += c[1];
                        binsum += c[2];
                    } else {
                        routsum += c[0];
                        goutsum += c[1];
                        boutsum += c[2];
                    }
                    if (i < hm) {
                        yp += currentWidth;
                    }
                }
                yi = x;
                stackpointer = m;
                for (y = 0; y < currentHeight; y++) {
                    currentPixels[yi] = currentPixels[yi] & 0xff000000
                            | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    stackstart = stackpointer - m + div;
                    c = stack[stackstart % div];
                    routsum -= c[0];
                    goutsum -= c[1];
                    boutsum -= c[2];
                    if (x == 0) {
                        vmin[y] = Math.min(y + r1, hm) * currentWidth;
                    }
                    p = x + vmin[y];
                    c[0] = r[p];
                    c[1] = g[p];
                    c[2] = bs[p];
                    rinsum += c[0];
                    ginsum += c[1];
                    binsum += c[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    stackpointer = (stackpointer + 1) % div;
                    c = stack[stackpointer];
                    routsum += c[0];
                    goutsum += c[1];
                    boutsum += c[2];
                    rinsum -= c[0];
                    ginsum -= c[1];
                    binsum -= c[2];
                    yi += currentWidth;
                }
            }
            bmp.setPixels(currentPixels, 0, currentWidth, 0, 0, currentWidth, currentHeight);
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return img;
    }

    public static Bitmap boxBlur(Bitmap bmp, int radius) {
        int w = bmp.getWidth();
        int currentHeight = bmp.getHeight();
        int currentWidth = w;

        int[] currentPixels = new int[currentWidth * currentHeight];
        bmp.getPixels(currentPixels, 0, currentWidth, 0, 0, currentWidth, currentHeight);

        while (radius >= 1) {
            for (int y = radius; y < currentHeight - radius; y++) {
                for (int x = radius; x < currentWidth - radius; x++) {
                    int t = (y - radius) * currentWidth + x;
                    int l = currentPixels[t - radius];
                    int r = currentPixels[t + radius];

                    t = currentPixels[t];

                    int b = (y + radius) * currentWidth + x;
                    int bl = currentPixels[b - radius];
                    int br = currentPixels[b + radius];

                    b = currentPixels[b];

                    int m = y * currentWidth + x;
                    int ml = currentPixels[m - radius];
                    int mr = currentPixels[m + radius];

                    currentPixels[m] = (0xFF << 24) |
                            (((l & 0xFF0000) + (r & 0xFF0000) + (t & 0xFF0000) +
                                    (bl & 0xFF0000) + (br & 0xFF0000) + (b & 0xFF0000) +
                                    (ml & 0xFF0000) + (mr & 0xFF0000)) >> 3) & 0xFF0000 |
                            (((l & 0xFF) + (r & 0xFF) + (t & 0xFF) +
                                    (bl & 0xFF) + (br & 0xFF) + (b & 0xFF) +
                                    (ml & 0xFF) + (mr & 0xFF)) >> 3) & 0xFF |
                            (((l & 0xFF00) + (r & 0xFF00) + (t & 0xFF00) +
                                    (bl & 0xFF00) + (br & 0xFF00) + (b & 0xFF00) +
                                    (ml & 0xFF00) + (mr & 0xFF00)) >> 3) & 0xFF00;
                }
            }
            radius /= 2;
        }
        bmp.setPixels(currentPixels, 0, currentWidth, 0, 0, currentWidth, currentHeight);
        return bmp;
    }
}
