package com.ad.home;

import java.util.Map;

/**
 * The ad config model: which ads a scene shows, how often and for how long.
 */
public class ConfigModel extends ModelBase<ConfigModel.ConfigSnapshot> {

    public static class ConfigSnapshot extends ModelBase.Config {
        boolean enabled;
        boolean autoRefresh;
        String placementId;
        String placementKey;
        String adUnitId;
        String adUnitKey;
        String[] sceneIds;
        String[] adKeys;
        Map<String, Integer> showLimits;
        Map<String, String> clickLimits;
        Map<String, String> freqRules;
        Map<String, Integer> dailyLimits;
        int[] sceneIndexes;
        long timeout;
        long cacheDurationMs;
        long sessionDurationMs;
        long closeTimeoutMs;
        long lastSelectionTime;
        long refreshInterval;
        long showInterval;
        long pollInterval;
        long cacheTime;
        long cooldown;
        long baseWait;
        long extraWait;
        long minShowInterval;
        int intervalMinutes;
        int maxShowCount;
        int maxLoadCount;
        int maxRetries;
        int adFlags;
        int adType;
        int layoutFlags;
        int layoutMode;
        int priority;
        int showTimes;
        int dailyLimit;
        int slotCount;
        int screenLockType;
        int weight;
        int weightSum;

        public boolean isEnabled() { return enabled; }
        public boolean isAutoRefresh() { return autoRefresh; }
        public String getPlacementId() { return placementId; }
        public String getPlacementKey() { return placementKey; }
        public String getAdUnitId() { return adUnitId; }
        public String getAdUnitKey(String defaultKey) { return adUnitKey != null ? adUnitKey : defaultKey; }
        public String[] getSceneIds() { return sceneIds; }
        public String[] getAdKeys() { return adKeys; }
        public Map<String, Integer> getShowLimits() { return showLimits; }
        public Map<String, String> getClickLimits() { return clickLimits; }
        public Map<String, String> getFreqRules() { return freqRules; }
        public Map<String, Integer> getDailyLimits() { return dailyLimits; }
        public int[] getSceneIndexes() { return sceneIndexes; }
        public long getTimeout() { return timeout; }
        public long getCacheDurationMs() { return cacheDurationMs; }
        public long getSessionDurationMs() { return sessionDurationMs; }
        public long getCloseTimeoutMs() { return closeTimeoutMs; }
        public long getLastSelectionTime() { return lastSelectionTime; }
        public long getRefreshInterval() { return refreshInterval; }
        public long getShowInterval() { return showInterval; }
        public long getPollInterval() { return pollInterval; }
        public long getCacheTime() { return cacheTime; }
        public long getCooldown() { return cooldown; }
        public long getBaseWait() { return baseWait; }
        public long getExtraWait() { return extraWait; }
        public long getMinShowInterval() { return minShowInterval; }
        public int getIntervalMinutes() { return intervalMinutes; }
        public int getMaxShowCount() { return maxShowCount; }
        public int getMaxLoadCount() { return maxLoadCount; }
        public int getMaxRetries() { return maxRetries; }
        public int getAdFlags() { return adFlags; }
        public int getAdType() { return adType; }
        public int getLayoutFlags() { return layoutFlags; }
        public int getLayoutMode() { return layoutMode; }
        public int getPriority() { return priority; }
        public int getShowTimes() { return showTimes; }
        public int getDailyLimit() { return dailyLimit; }
        public int getSlotCount() { return slotCount; }
        public int getScreenLockType() { return screenLockType; }
        public int getWeight() { return weight; }
        public int getWeightSum() { return weightSum; }
    }
}
