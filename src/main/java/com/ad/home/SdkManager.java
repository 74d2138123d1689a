/*
 * Holds SDK-wide state in one shared instance: the host's channel, the config scene and version,
 * and whether the cache algorithm is loaded. isForeground asks ActivityManager on each call
 * instead of tracking lifecycle events.
 */
package com.ad.home;

import android.app.ActivityManager;
import android.content.Context;

import com.selsabex.ComponentContext;

import java.util.List;

/**
 * The SDK's state: its channel, the config scene and version, whether the app is in front.
 */
public class SdkManager {
    public static final SdkManager INSTANCE = new SdkManager();

    /**
     * Exposes the package's ConfigLoader under SdkManager without adding anything to it.
     */
    public static class ConfigLoader extends com.ad.home.ConfigLoader {
    }

    /** Scene and version of the ad config that the SDK reads. */
    public static class Config {
        int sceneId;
        int configVersion;

        public int getSceneId() {
            return sceneId;
        }

        public int getConfigVersion() {
            return configVersion;
        }
    }

    /**
     * Final, so every getConfig call returns the same object. Its fields are set from inside the
     * package.
     */
    final Config config = new Config();
    /**
     * Null until setChannel is called. NetworkChecker.getChannel returns this value.
     */
    String channel;
    boolean cacheAlgorithmLoaded;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isCacheAlgorithmLoaded() {
        return cacheAlgorithmLoaded;
    }

    public boolean isForeground() {
        Context context = ComponentContext.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                // Only the process named exactly after the package counts, so a secondary process
                // such as "pkg:remote" is skipped.
                if (p.processName.equals(context.getPackageName())) {
                    // Only IMPORTANCE_FOREGROUND counts, so a visible but unfocused app reports
                    // false.
                    return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // No process list, or no entry for the package, counts as not in front.
        return false;
    }
}
