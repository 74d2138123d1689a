package com.ad.home;

import com.selsabex.util.SceneStatistics;
import com.selsabex.utils.thread.ThreadPool;

import java.util.List;
import java.util.Map;

/**
 * The ad source of one scene: chosen from the scene's configs when they change, kept for the
 * source's cache time, with its show limits and rules.
 */
public class AdSceneController {
    final int sceneId;
    final SceneStatistics.AdStatisticBuilder statisticBuilder = new SceneStatistics.AdStatisticBuilder();
    List<ConfigModel.ConfigSnapshot> adSourceList;
    ConfigModel.ConfigSnapshot adSource;
    boolean enabled;
    long lastRefreshTime;
    long cacheDurationMs;
    long sessionDurationMs;
    String adUnitKey;
    Map<String, Integer> showLimits;
    Map<String, String> clickLimits;
    Map<String, String> freqRules;
    int intervalMinutes;
    int maxShowCount;
    long minShowInterval;
    int maxLoadCount;
    int adFlags;
    int maxRetries;
    int adType;
    long closeTimeoutMs;
    int layoutFlags;
    int layoutMode;
    long lastSelectionTime;
    int[] sceneIndexes;
    Map<String, Integer> dailyLimits;
    int loadCount;

    public AdSceneController(int sceneId) {
        this.sceneId = sceneId;
        ModelRegistry.getInstance().registerReceiverForIds(new ConfigChangeReceiver(this), sceneId);
        adSourceList = ModelRegistry.getInstance().getConfigs(sceneId, ConfigModel.class);
        requestLoad(true);
    }

    /** Chooses the ad source again when forced or when the chosen one is older than its cache time. */
    void requestLoad(boolean force) {
        if (force || adSource == null || System.currentTimeMillis() - lastRefreshTime > cacheDurationMs) {
            ThreadPool.runOnNonUIThread(new ApplyConfigTask(this));
        }
    }

    /** A new source starts with no loads counted. */
    void onReset() {
        loadCount = 0;
    }
}
