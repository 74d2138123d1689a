package com.ad.home;

import android.graphics.Bitmap;

public class StackBlur {

    public static android.graphics.Bitmap blur(Bitmap img, int radius, boolean inPlace) {
        android.graphics.Bitmap bmp;
        try {
            if (!inPlace) {
                bmp = img.copy(img.getConfig(), true);
            } else {
                bmp = img;
            }
            if (radius < 1) {
                return null;
            }

            int currentWidth = bmp.getWidth();
            int currentHeight = bmp.getHeight();

            int[] currentPixels = new int[currentWidth * currentHeight];
            bmp.getPixels(currentPixels, 0, currentWidth, 0, 0, currentWidth, currentHeight);

            int wm = currentWidth - 1;
            int hm = currentHeight - 1;
            int wh = currentWidth * currentHeight;
            int div = (radius + radius) + 1;
            int[] r = new int[wh];
            int[] g = new int[wh];
            int[] b = new int[wh];
            int rsum, gsum, bsum, x, y, i, p, yp;
            int[] rgb;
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
            int r1 = radius + 1;
            int routsum, goutsum, boutsum;
            int rinsum, ginsum, binsum;
            int yi = 0;
            int yw = 0;

            for (y = 0; y < currentHeight; y++) {
                boutsum = goutsum = routsum = bsum = gsum = rsum = 0;
                rinsum = ginsum = binsum = 0;

                for (i = -radius; i <= radius; i++) {
                    p = currentPixels[yi + Math.min(wm, Math.max(i, 0))];
                    rgb = stack[i + radius];
                    rgb[0] = (p & 0xff0000) >> 16;
                    rgb[1] = (p & 0x00ff00) >> 8;
                    rgb[2] = (p & 0x0000ff) >> 0;
                    rbs = r1 - Math.abs(i);
                    rsum += rgb[0] * rbs;
                    gsum += rgb[1] * rbs;
                    bsum += rgb[2] * rbs;
                    if (i > 0) {
                        rinsum += rgb[0];
                        ginsum += rgb[1];
                        binsum += rgb[2];
                    } else {
                        routsum += rgb[0];
                        goutsum += rgb[1];
                        boutsum += rgb[2];
                    }
                }

                stackpointer = radius;

                for (x = 0; x < currentWidth; x++) {
                    r[yi] = dv[rsum];
                    g[yi] = dv[gsum];
                    b[yi] = dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    stackstart = stackpointer - radius + div;
                    rgb = stack[stackstart % div];
                    routsum -= rgb[0];
                    goutsum -= rgb[1];
                    boutsum -= rgb[2];
                    if (y == 0) {
                        vmin[x] = Math.min(x + radius + 1, wm);
                    }
                    p = currentPixels[yw + vmin[x]];
                    rgb[0] = (p & 0xff0000) >> 16;
                    rgb[1] = (p & 0x00ff00) >> 8;
                    rgb[2] = (p & 0x0000ff) >> 0;
                    rinsum += rgb[0];
                    ginsum += rgb[1];
                    binsum += rgb[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    stackpointer = (stackpointer + 1) % div;
                    rgb = stack[(stackpointer) % div];
                    routsum += rgb[0];
                    goutsum += rgb[1];
                    boutsum += rgb[2];
                    rinsum -= rgb[0];
                    ginsum -= rgb[1];
                    binsum -= rgb[2];
                    yi++;
                }
                yw += currentWidth;
            }
            for (x = 0; x < currentWidth; x++) {
                boutsum = goutsum = routsum = bsum = gsum = rsum = 0;
                rinsum = ginsum = binsum = 0;
                yp = -radius * currentWidth;
                for (i = -radius; i <= radius; i++) {
                    yi = Math.max(0, yp) + x;
                    rgb = stack[i + radius];
                    rgb[0] = r[yi];
                    rgb[1] = g[yi];
                    rgb[2] = b[yi];
                    rbs = r1 - Math.abs(i);
                    rsum += r[yi] * rbs;
                    gsum += g[yi] * rbs;
                    bsum += b[yi] * rbs;

                    if (i > 0) {
                        rinsum += rgb[0];
                        ginsum += rgb[1];
                        binsum += rgb[2];
                    } else {
                        routsum += rgb[0];
                        goutsum += rgb[1];
                        boutsum += rgb[2];
                    }
                    if (i < hm) {
                        yp += currentWidth;
                    }
                }
                yi = x;
                stackpointer = radius;
                for (y = 0; y < currentHeight; y++) {
                    currentPixels[yi] = currentPixels[yi] & 0xff000000
                            | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    stackstart = stackpointer - radius + div;
                    rgb = stack[stackstart % div];
                    routsum -= rgb[0];
                    goutsum -= rgb[1];
                    boutsum -= rgb[2];
                    if (x == 0) {
                        vmin[y] = Math.min(y + r1, hm) * currentWidth;
                    }
                    p = x + vmin[y];
                    rgb[0] = r[p];
                    rgb[1] = g[p];
                    rgb[2] = b[p];
                    rinsum += rgb[0];
                    ginsum += rgb[1];
                    binsum += rgb[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    stackpointer = (stackpointer + 1) % div;
                    rgb = stack[stackpointer];
                    routsum += rgb[0];
                    goutsum += rgb[1];
                    boutsum += rgb[2];
                    rinsum -= rgb[0];
                    ginsum -= rgb[1];
                    binsum -= rgb[2];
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
        int currentWidth = bmp.getWidth();
        int currentHeight = bmp.getHeight();

        int[] currentPixels = new int[currentWidth * currentHeight];
        bmp.getPixels(currentPixels, 0, currentWidth, 0, 0, currentWidth, currentHeight);

        while (radius >= 1) {
            for (int y = radius; y < currentHeight - radius; y++) {
                for (int x = radius; x < currentWidth - radius; x++) {
                    int t = (y - radius) * currentWidth + x;
                    int tl = currentPixels[t - radius];
                    int tr = currentPixels[t + radius];

                    t = currentPixels[t];

                    int b = (y + radius) * currentWidth + x;
                    int bl = currentPixels[b - radius];
                    int br = currentPixels[b + radius];

                    b = currentPixels[b];

                    int m = y * currentWidth + x;
                    int ml = currentPixels[m - radius];
                    int mr = currentPixels[m + radius];

                    currentPixels[m] = (0xFF << 24) |
                            (((tl & 0xFF0000) + (tr & 0xFF0000) + (t & 0xFF0000) +
                                    (bl & 0xFF0000) + (br & 0xFF0000) + (b & 0xFF0000) +
                                    (ml & 0xFF0000) + (mr & 0xFF0000)) >> 3) & 0xFF0000 |
                            (((tl & 0xFF) + (tr & 0xFF) + (t & 0xFF) +
                                    (bl & 0xFF) + (br & 0xFF) + (b & 0xFF) +
                                    (ml & 0xFF) + (mr & 0xFF)) >> 3) & 0xFF |
                            (((tl & 0xFF00) + (tr & 0xFF00) + (t & 0xFF00) +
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
