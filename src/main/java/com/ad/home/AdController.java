package com.ad.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.selsabex.ComponentContext;
import com.selsabex.util.SceneStatistics;
import com.selsabex.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Controls the ads of one scene shown on screen events: holds the scene's config, loads an ad
 * when the screen is usable and records what was shown and clicked.
 */
public class AdController {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The ad that is shown now. */
    public interface AdWrapper {
        void loadAd();

        void dismiss();
    }

    final int sceneId;
    final SceneStatistics.AdStatisticBuilder statBuilder = new SceneStatistics.AdStatisticBuilder();
    final String requestTimesKey;
    final String lastShowKey;
    final String showCountKey;
    final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (adWrapper != null) {
                adWrapper.dismiss();
            }
        }
    };

    List<ConfigModel.ConfigSnapshot> configModel;
    ConfigModel.ConfigSnapshot config;
    String placementKey;
    int priority;
    long refreshInterval;
    final List<String> adKeys = new ArrayList<>();
    long showInterval;
    int showTimes;
    long pollInterval;
    int dailyLimit;
    int slotCount;
    long cacheTime;
    int screenLockType;
    long cooldown;
    int maxRetries;
    boolean autoRefresh;
    int weight;
    int weightSum;
    long baseWait;
    long totalWait;
    long loadStartTime;

    Dialog loadingDialog;
    HashMap<String, Long> requestTimes;
    String pendingKey;
    boolean isVideoAd;
    boolean wasVideoAd;
    boolean videoCompleted;
    boolean rewardEligible;
    AdWrapper adWrapper;
    long lastLoadTime;
    long lastTouchTime;
    boolean pending;
    int requestId;
    final HashMap<String, Integer> clicks = new HashMap<>();
    final HashMap<String, Integer> impressions = new HashMap<>();

    public AdController(int sceneId) {
        this.sceneId = sceneId;
        requestTimesKey = "ad_request_times_" + sceneId;
        lastShowKey = "ad_last_show_" + sceneId;
        showCountKey = "ad_show_count_" + sceneId;
        configModel = ModelRegistry.getInstance().getConfigs(sceneId, ConfigModel.class);
        ModelRegistry.getInstance().registerReceiverForIds(new ConfigReceiver(this), sceneId);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        ComponentContext.getContext().registerReceiver(new ScreenEventReceiver(this), filter);
        refreshConfig(false);
    }

    /** Reads the scene's config again; with forceLoad an ad is asked for at once. */
    void refreshConfig(boolean forceLoad) {
        ThreadPool.runOnNonUIThread(new AdDataLoader(this));
        if (forceLoad) {
            requestLoad(true, computeRequestId(), false);
        }
    }

    void refresh() {
        refreshConfig(true);
    }

    int computeRequestId() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    boolean isScreenUsable() {
        PowerManager pm = (PowerManager) ComponentContext.getContext().getSystemService(android.content.Context.POWER_SERVICE);
        return pm != null && pm.isInteractive() && System.currentTimeMillis() - lastLoadTime >= cooldown;
    }

    /** Starts the scene's screen-lock ad when the config allows it. */
    void requestLoad(boolean userPresent, int requestId, boolean withAnimation) {
        if (config == null || adKeys.isEmpty()) {
            return;
        }
        pending = true;
        pendingKey = adKeys.get(0);
        ThreadPool.runUITask(new ScreenLockStarter(this, withAnimation, null, userPresent));
    }

    static void showPendingAd(AdController controller, String key, boolean withAnimation) {
        controller.pending = false;
        controller.requestLoad(true, controller.requestId, withAnimation);
    }

    void handleAdClick(String adId) {
        Integer n = clicks.get(adId);
        clicks.put(adId, n == null ? 1 : n + 1);
    }

    void recordImpression(String adId) {
        Integer n = impressions.get(adId);
        impressions.put(adId, n == null ? 1 : n + 1);
    }

    void finishAd() {
        mainHandler.post(dismissRunnable);
    }

    void resetState() {
        pending = false;
        pendingKey = null;
    }

    void clearAdState() {
        isVideoAd = false;
        videoCompleted = false;
        rewardEligible = false;
        adWrapper = null;
    }
}
