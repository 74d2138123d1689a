package com.ad.home;

import com.jaldeto.cybighero.StringFog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 哈希工具类，提供摘要并转换为十六进制字符串的功能
 */
public class HashUtil {

    /**
     * 对字节数据进行摘要，并将摘要的前16字节转换为十六进制字符串
     *
     * @param data 待摘要的字节数据
     * @return 32位十六进制字符串，失败返回 null
     */
    public String digestToHex(byte[] data) {
        char[] hexDigits = new char[]{ '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest digest = MessageDigest.getInstance(StringCodec.decode(StringFog.decrypt("")));
            digest.update(data);
            byte[] hashBytes = digest.digest();
            char[] resultChars = new char[32];
            int index = 0;
            for (int i = 0; i < 16; i++) {
                byte b = hashBytes[i];
                resultChars[index++] = hexDigits[(b >>> 4) & 0xF];
                resultChars[index++] = hexDigits[b & 0xF];
            }
            return new String(resultChars);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static String hashUpper(String plainText) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(StringCodec.decode(StringFog.decrypt("")));
            digest.reset();
            digest.update(plainText.getBytes(StringCodec.decode(StringFog.decrypt(""))));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (digest == null) {
            return null;
        }
        byte[] hashBytes = digest.digest();
        StringBuffer hexStr = new StringBuffer();
        for (int i = 0; i < hashBytes.length; ++i) {
            String hex = Integer.toHexString(hashBytes[i] & 0xFF);
            if (hex.length() == 1) {
                hexStr.append(StringCodec.decode(StringFog.decrypt("")));
                hexStr.append(Integer.toHexString(hashBytes[i] & 0xFF));
            } else {
                hexStr.append(Integer.toHexString(hashBytes[i] & 0xFF));
            }
        }
        return hexStr.toString().toUpperCase();
    }

    public static String hashLower(String plainText) {
        return hashUpper(plainText).toLowerCase();
    }
}
