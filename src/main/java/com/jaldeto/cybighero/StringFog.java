package com.jaldeto.cybighero;

/**
 * Hidden-string hook: the literals handed in are already blanked, so there is nothing to decode and
 * the argument is returned as it is.
 */
public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(String data) {
        return data;
    }
}
