/*
 * Reads locale and SIM countries as upper-case codes, and the device's ANDROID_ID setting.
 */
package com.selsabex.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class SystemUtils {
    public static String getCountry(Context context) {
        // Upper-casing with Locale.US keeps the code stable whatever the device's locale is, so
        // "us" becomes "US".
        return context.getResources().getConfiguration().locale.getCountry().toUpperCase(Locale.US);
    }

    public static String getSimCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service, the SIM country is "".
        return tm == null ? "" : tm.getSimCountryIso().toUpperCase(Locale.US);
    }

    public static String getAndroidId(Context context) {
        // Can be null or empty; PhoneUtil then returns its fallback.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
