package com.ad.home;

/**
 * The code's hidden-string readers: they decode nothing and hand back their argument.
 */
public class CommonUtil {
    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String resolve(String s) {
        return s;
    }
}
