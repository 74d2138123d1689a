package com.ad.home;

/**
 * Counts the device's unlocks and keeps the time of the last one.
 */
class UnlockHandler {
    private static final String KEY_COUNT = "unlock_count";
    private static final String KEY_TIME = "unlock_time";

    static void onUnlock() {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1);
        prefs.putLong(KEY_TIME, System.currentTimeMillis());
    }
}
