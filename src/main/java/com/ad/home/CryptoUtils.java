package com.ad.home;

import android.text.TextUtils;

import com.jaldeto.cybighero.StringFog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;

//= = 解密 根据key  （依次） 解密
public class CryptoUtils {
    public static final byte[] key = new byte[]{};
    public static final byte[] fallbackKey = new byte[]{};

    public static byte[] xorBytes(byte[] d, byte key) {
        try {
            byte[] e = new byte[d.length];

            for (int i = 0; i < d.length; ++i) {
                e[i] = (byte) (d[i] ^ key);
            }

            return e;
        } catch (Exception ex) {
            return null;
        }
    }

    public static byte[] xorWithKey(byte[] d, byte[] k) {
        for (int i = 0; i < k.length; ++i) {
            d = xorBytes(d, k[i]);
        }
        return d;
    }

    public static String encrypt(String r, String key) {
        try {
            byte[] e = r.getBytes(StringDecoder.decode(StringFog.decrypt("")));
            return encryptToBase64(e, key);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String encrypt(String r) {
        return encrypt(r, new String(fallbackKey));
    }

    public static String decrypt(String r) {
        return decrypt(r, new String(fallbackKey));
    }

    public static byte[] encryptBytes(byte[] d) {
        return xorWithKey(d, key);
    }

    public static byte[] decryptBytes(byte[] d) {
        return xorWithKey(d, key);
    }

    public static String encryptToBase64(byte[] d, String key) {
        try {
            byte[] e = xorWithKey(d, key.getBytes(StringDecoder.decode(StringFog.decrypt(""))));
            return Base64Codec.encode(e);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String r, String key) {
        if (TextUtils.isEmpty(r)) {
            return "";
        } else {
            try {
                byte[] e = Base64Codec.decode(r);
                byte[] d = xorWithKey(e, key.getBytes(StringDecoder.decode(StringFog.decrypt(""))));
                return new String(d, StringDecoder.decode(StringFog.decrypt("")));
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    private static String digest(String r, String md5) {
        try {
            MessageDigest e = MessageDigest.getInstance(StringDecoder.decode(StringFog.decrypt("")));
            e.reset();
            if (null != md5) {
                e.update(r.getBytes(md5));
            } else {
                e.update(r.getBytes());
            }

            byte[] d = e.digest();
            StringBuffer s = new StringBuffer();

            for (int i = 0; i < d.length; ++i) {
                if (Integer.toHexString(255 & d[i]).length() == 1) {
                    s.append(StringDecoder.decode(StringFog.decrypt("")));
                    s.append(Integer.toHexString(255 & d[i]));
                } else {
                    s.append(Integer.toHexString(255 & d[i]));
                }
            }

            return s.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static final String digest(String r) {
        return digest(r, (String) null);
    }

    public static String decryptStream(InputStream in, String c) {
        StringBuffer buffer = new StringBuffer();

        try {
            BufferedReader e = new BufferedReader(new InputStreamReader(in, Charset.forName(StringDecoder.decode(StringFog.decrypt("")))));

            while (e.ready()) {
                char ch = (char) e.read();
                buffer.append(ch);
            }

            e.close();
            String content = buffer.toString();
            return decrypt(content, c);
        } catch (Exception ex) {
            ex.printStackTrace();
            return buffer.toString();
        }
    }
}
