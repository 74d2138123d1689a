package com.ad.home;

import android.text.TextUtils;
import android.util.Base64;

import com.jaldeto.cybighero.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class StringCodecUtils {
    public static String gzipBase64Encode(final String unencoded) {
        if (unencoded == null || unencoded.length() == 0) {
            return unencoded;
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(unencoded.getBytes());
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (gzip != null) {
                    gzip.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        String result = null;
        try {
            result = new String(Base64.encode(out.toByteArray(), Base64.DEFAULT), CommonUtil.decode(StringFog.decrypt("")));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public static String gzipBase64Decode(final String encoded) {
        if (encoded == null || encoded.length() == 0) {
            return encoded;
        }
        String result = "";
        GZIPInputStream gzip = null;
        try {
            gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT)));
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[256];
            int n = 0;
            while ((n = gzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            result = new String(out.toByteArray());
            out.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (gzip != null) {
                    gzip.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    
    public static String joinPaths(final String... paths) {
        if (paths == null || paths.length == 0) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (final String path : paths) {
            final boolean startsWithSlash = !TextUtils.isEmpty(path) && path.codePointAt(0) == '/';
            if (sb.length() > 0 && sb.codePointAt(sb.length() - 1) == '/') {
                if (startsWithSlash) {
                    sb.append(path, 1, path.length());
                }
                else {
                    sb.append(path);
                }
            }
            else if (startsWithSlash) {
                sb.append(path);
            }
            else {
                if (sb.length() > 0) {
                    sb.append('/');
                }
                sb.append(path);
            }
        }
        return sb.toString();
    }
}
