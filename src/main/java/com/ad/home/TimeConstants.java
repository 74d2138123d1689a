package com.ad.home;

public interface TimeConstants {
    public static final long SECOND_MILLIS = 1000L;
    public static final long FIVE_SECONDS_MILLIS = 5000L;
    public static final long MINUTE_MILLIS = 60000L;
    public static final long HOUR_MILLIS = 3600000L;
    public static final long DAY_MILLIS = 86400000L;
    public static final long THREE_MINUTES_MILLIS = 180000L;
    public static final long FIVE_MINUTES_MILLIS = 300000L;
    public static final long HALF_HOUR_MILLIS = 1800000L;
    public static final long TWO_HOURS_MILLIS = 7200000L;
}
