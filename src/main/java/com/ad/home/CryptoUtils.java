package com.ad.home;

import android.text.TextUtils;

import com.jaldeto.cybighero.StringFog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;

// 解密 根据key  （依次） 解密
public class CryptoUtils {
    public static final byte[] key = new byte[]{};
    public static final byte[] fallbackKey = new byte[]{};

    public static byte[] xorBytes(byte[] data, byte key) {
        try {
            byte[] result = new byte[data.length];

            for (int i = 0; i < data.length; ++i) {
                result[i] = (byte) (data[i] ^ key);
            }

            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    public static byte[] xorWithKey(byte[] data, byte[] key) {
        for (int i = 0; i < key.length; ++i) {
            data = xorBytes(data, key[i]);
        }
        return data;
    }

    public static String encrypt(String text, String key) {
        try {
            byte[] data = text.getBytes(StringDecoder.decode(StringFog.decrypt("")));
            return encryptToBase64(data, key);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String encrypt(String text) {
        return encrypt(text, new String(fallbackKey));
    }

    public static String decrypt(String encoded) {
        return decrypt(encoded, new String(fallbackKey));
    }

    public static byte[] encryptBytes(byte[] data) {
        return xorWithKey(data, key);
    }

    public static byte[] decryptBytes(byte[] data) {
        return xorWithKey(data, key);
    }

    public static String encryptToBase64(byte[] data, String key) {
        try {
            byte[] encrypted = xorWithKey(data, key.getBytes(StringDecoder.decode(StringFog.decrypt(""))));
            return Base64Codec.encode(encrypted);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String encoded, String key) {
        if (TextUtils.isEmpty(encoded)) {
            return "";
        } else {
            try {
                byte[] encrypted = Base64Codec.decode(encoded);
                byte[] data = xorWithKey(encrypted, key.getBytes(StringDecoder.decode(StringFog.decrypt(""))));
                return new String(data, StringDecoder.decode(StringFog.decrypt("")));
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    private static String digest(String text, String charsetName) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(StringFog.decrypt("")));
            messageDigest.reset();
            if (null != charsetName) {
                messageDigest.update(text.getBytes(charsetName));
            } else {
                messageDigest.update(text.getBytes());
            }

            byte[] hash = messageDigest.digest();
            StringBuffer hex = new StringBuffer();

            for (int i = 0; i < hash.length; ++i) {
                if (Integer.toHexString(255 & hash[i]).length() == 1) {
                    hex.append(StringDecoder.decode(StringFog.decrypt("")));
                    hex.append(Integer.toHexString(255 & hash[i]));
                } else {
                    hex.append(Integer.toHexString(255 & hash[i]));
                }
            }

            return hex.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static final String digest(String text) {
        return digest(text, null);
    }

    public static String decryptStream(InputStream in, String key) {
        StringBuffer buffer = new StringBuffer();

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName(StringDecoder.decode(StringFog.decrypt("")))));

            while (reader.ready()) {
                char ch = (char) reader.read();
                buffer.append(ch);
            }

            reader.close();
            String content = buffer.toString();
            return decrypt(content, key);
        } catch (Exception ex) {
            ex.printStackTrace();
            return buffer.toString();
        }
    }
}
