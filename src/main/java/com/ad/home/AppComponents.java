package com.ad.home;

import android.text.TextUtils;

import com.selsabex.ComponentContext;
import com.selsabex.utils.AppUtils;

/**
 * The app as the config filters see it: session start, version code and install channel.
 */
public class AppComponents {
    public static final AppComponents instance = new AppComponents();
    public static final ConfigLoader configLoader = ConfigLoader.INSTANCE;
    long sessionStartTime = System.currentTimeMillis();

    public static AppComponents getInstance() {
        return instance;
    }

    public boolean isInitialized() {
        return ConfigLoader.isInitialized();
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    public int getVersionCode() {
        return AppUtils.getVersionCode(ComponentContext.getContext());
    }

    public boolean hasChannel() {
        return !TextUtils.isEmpty(getChannel());
    }

    public String getChannel() {
        return SdkManager.getInstance().getChannel();
    }
}
