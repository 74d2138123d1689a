package com.ad.home;

/**
 * A hidden-string reader: it decodes nothing and hands back its argument.
 */
public class StringCodec {
    public static String decode(String s) {
        return s;
    }
}
