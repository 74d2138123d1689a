package com.ad.home;

import java.util.HashMap;
import java.util.Map;

/**
 * Debug overrides of the ad networks (network name to on/off). Nothing loads such overrides in
 * this app, so it stays uninitialized and the ads keep their own settings.
 */
public class ConfigLoader {
    public static final ConfigLoader INSTANCE = new ConfigLoader();
    static final Map<String, String> values = new HashMap<>();
    static boolean initialized;
    static boolean secondaryConfig = true;

    protected ConfigLoader() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getConfigValue(String sdkName) {
        return values.get(sdkName);
    }

    public static boolean hasSecondaryConfig() {
        return secondaryConfig;
    }
}
