/*
 * Linear search of a string array that returns false for a null array or a null value and skips
 * null entries.
 */
package com.ad.home;

/**
 * Array lookups.
 */
class ListUtils {
    static boolean contains(String[] items, String value) {
        if (items == null) {
            return false;
        }
        for (String item : items) {
            if (item != null && item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
