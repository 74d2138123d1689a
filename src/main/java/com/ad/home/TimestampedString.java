/*
 * Pairs a text with a long timestamp and round-trips it through toString and parse as "time|text".
 */
package com.ad.home;

/**
 * A cached text with the time it was stored, written as "time|text".
 */
class TimestampedString {
    private final long timestamp;
    private final String text;

    TimestampedString(long timestamp, String text) {
        this.timestamp = timestamp;
        this.text = text;
    }

    static TimestampedString parse(String s) {
        // The first bar splits the string, so "5|a|b" gives 5 and "a|b". A string with no bar, a
        // leading bar, or a time that is not a number returns null.
        int bar = s == null ? -1 : s.indexOf('|');
        if (bar <= 0) {
            return null;
        }
        try {
            return new TimestampedString(Long.parseLong(s.substring(0, bar)), s.substring(bar + 1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    long getTimestamp() {
        return timestamp;
    }

    String getText() {
        return text;
    }

    @Override
    public String toString() {
        return timestamp + "|" + text;
    }
}
