package com.ad.home;

import android.content.Context;

import com.jaldeto.cybighero.R;

/**
 * Where config requests go, and the install time that the config filters count days from.
 * The server address is the string resource sdk_server_url, or the system property sdk.server.
 */
public class ConfigManager {
    private static ConfigManager instance;
    private static final String KEY_INSTALL_TIME = "install_time";
    final Context context;

    private ConfigManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public static ConfigManager from(Context context) {
        return getInstance(context);
    }

    /** Makes sure the install time is stored before the first request. */
    public static void ensureLoaded() {
        if (instance != null && instance.getInstallTime() <= 0) {
            instance.setInstallTime(System.currentTimeMillis());
        }
    }

    public void request(RequestConfig config) {
        new ConfigRequestTask(context, config).start();
    }

    public String getUrl() {
        return System.getProperty("sdk.server", context.getString(R.string.sdk_server_url));
    }

    public long getInstallTime() {
        return PreferenceUtils.getInstance().getLong(KEY_INSTALL_TIME, 0L);
    }

    public void setInstallTime(long time) {
        PreferenceUtils.getInstance().putLong(KEY_INSTALL_TIME, time);
    }

    public long getCurrentTime() {
        return TimeManager.getInstance().getCurrentTime();
    }
}
