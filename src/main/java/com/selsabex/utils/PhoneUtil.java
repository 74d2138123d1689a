package com.selsabex.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Device id: the Android id, or the given fallback (the visitor id) where there is none.
 */
public class PhoneUtil {
    public static String getDeviceId(Context context) {
        return getDeviceId(context, null);
    }

    public static String getDeviceId(Context context, String fallback) {
        String id = SystemUtils.getAndroidId(context);
        return TextUtils.isEmpty(id) ? fallback : id;
    }
}
