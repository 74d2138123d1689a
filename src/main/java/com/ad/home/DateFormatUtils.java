package com.ad.home;

import com.jaldeto.cybighero.StringFog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lombok.SneakyThrows;

public class DateFormatUtils {

    public static final String PATTERN_1 = StringDecoder.decode(StringFog.decrypt(""));
    public static final String PATTERN_2 = StringDecoder.decode(StringFog.decrypt(""));
    public static final String PATTERN_3 = StringDecoder.decode(StringFog.decrypt(""));
    public static final String PATTERN_4 = StringDecoder.decode(StringFog.decrypt(""));
    public static final String PATTERN_5 = StringDecoder.decode(StringFog.decrypt(""));

    /**
     * 判断 时间是否是 今天
     *
     * @param date
     */
    public static boolean isToday(Date date) {
        final Calendar calendarCheckDate = Calendar.getInstance();
        calendarCheckDate.setTime(date);
        final int checkYear = calendarCheckDate.get(Calendar.YEAR);
        final int checkMonth = calendarCheckDate.get(Calendar.MONTH) + 1;
        final int checkDay = calendarCheckDate.get(Calendar.DAY_OF_MONTH);

        final Calendar calendarToday = Calendar.getInstance();
        calendarToday.setTime(new Date());
        final int thisYear = calendarToday.get(Calendar.YEAR);
        final int thisMonth = calendarToday.get(Calendar.MONTH) + 1;
        final int thisDay = calendarToday.get(Calendar.DAY_OF_MONTH);

        return checkYear == thisYear && checkMonth == thisMonth && checkDay == thisDay;
    }


    /**
     * 按 pattern 截断当前时间
     */
    @SneakyThrows
    public static Date truncateNow(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        String today = format.format(new Date(System.currentTimeMillis()));
        return format.parse(today);
    }

    /**
     * 获取天数差
     */
    public static int daysBetween(Date now, Date before) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        long nowMillis = cal.getTimeInMillis();
        cal.setTime(before);
        long beforeMillis = cal.getTimeInMillis();
        long days = (nowMillis - beforeMillis) / TimeConstants.DAY_MILLIS;

        return Integer.parseInt(String.valueOf(days));
    }


    @SneakyThrows
    public static Date parseDate(String input, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.parse(input);
    }

    public static String formatNow(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static Long getTodayStartMillis() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY,0);
        cal.set(Calendar.MINUTE,0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime().getTime();
    }

}
