package com.ad.home;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jaldeto.cybighero.StringFog;
import com.open.sdk.TaskRunnable;
import com.selsabex.util.SceneStatistics;
import com.selsabex.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdLoadTimer extends CountDownTimer implements AdProviderBase.AdProviderListener {

    private static final String lastShowTimeKey = StringDecoder.decode(StringFog.decrypt(""));
    private static final String showCountKey = StringDecoder.decode(StringFog.decrypt(""));

    private static final String showCountMapKey = StringDecoder.decode(StringFog.decrypt(""));
    private static final String clickCountMapKey = StringDecoder.decode(StringFog.decrypt(""));

    private static final String freqShowMapKey = StringDecoder.decode(StringFog.decrypt(""));
    private static final String freqClickMapKey = StringDecoder.decode(StringFog.decrypt(""));

    private StringBuilder errorLog = new StringBuilder();
    private String[] fallbackAds;
    private Iterator<ConfigCache.ConfigItem> adIterator;
    private boolean finished = false, cancelled, canProceed = false, clicked;
    private HashMap<String, AdProviderBase> providers = new HashMap<>();
    private String sceneIndex;
    private long startTime;
    private ViewGroup container;
    private AdLoadCallback callback;
    Activity activity;
    SceneStatistics.AdStatisticBuilder statBuilder;
    int configVersion;//配置文件的genv
    private boolean adEnabled = true;//广告是否启用
    private String placementId;
    private Map<String, Integer> showLimits; // 最大展示
    private Map<String, String> clickLimits; // 最大点击
    private Map<String, String> freqRules; // 频率点击

    private Map<String, Integer> showCounts;//广告展示
    private Map<String, Integer> clickCounts;//广告点击

    private Map<String, Integer> freqShowCounts;//广告中的频率展示
    private Map<String, Integer> freqClickCounts;//广告中的频率点击

    static ConfigModel.ConfigSnapshot cachedConfig;
    static long cachedTime;

    public AdLoadTimer(Activity activity, long startTime, long timeoutMillis, long uiDelayMillis,
                       int sceneIndex, ViewGroup container, AdLoadCallback callback, String... fallbackAds) {
        super(timeoutMillis, 1000);
        this.startTime = startTime;
        this.sceneIndex = String.valueOf(sceneIndex);
        this.activity = activity;
        this.container = container;
        this.callback = callback;
        this.fallbackAds = fallbackAds;
        statBuilder = new SceneStatistics.AdStatisticBuilder();
        statBuilder.addAdScene(StringDecoder.decode(StringFog.decrypt("")));
        statBuilder.setSpShowCount(StringDecoder.decode(StringFog.decrypt("")));
        statBuilder.serviceAdScene = StringDecoder.decode(StringFog.decrypt(""));
        statBuilder.serviceFunEntry = StringDecoder.decode(StringFog.decrypt(""));
        start();
        if (this.container == null) {
            this.callback.noAdThisTime();
            return;
        }

        this.configVersion = SdkManager.getInstance().getConfig().getConfigVersion();

        // 配置缓存一小时
        if (cachedConfig != null && System.currentTimeMillis() - cachedTime < 3600000) {
            applyConfig(cachedConfig, timeoutMillis, uiDelayMillis);
        } else {
            ThreadPool.runOnNonUIThread(new LoadConfigTask(this, timeoutMillis, uiDelayMillis));
        }
    }

    public static void runWhenConfigReady(TaskRunnable runnable) {
        if (cachedConfig != null && System.currentTimeMillis() - cachedTime < 3600000) {
            runnable.runSelfAdaptation();
        } else {
            ThreadPool.runOnNonUIThread(new FetchConfigTask(runnable));
        }
    }

    public static long resolveTimeout(long defaultValue) {
        return cachedConfig != null ? cachedConfig.getTimeout() : defaultValue;
    }

    final void applyConfig(ConfigModel.ConfigSnapshot config, long timeoutMillis, long uiDelayMillis) {
        if (config != null) {
            //是否启用广告
            adEnabled = config.isEnabled();
            //获取广告场景id
            placementId = config.getPlacementId();
            //获取广告的各种限制
            showLimits = config.getShowLimits();//最大展示
            clickLimits = config.getClickLimits();//最大点击
            freqRules = config.getFreqRules();//频率点击

            //匹配当前场景id，和当前广告位id是否有匹配，如果匹配到有就继续，没有就不继续
            String[] scenes = config.getSceneIds();
            if (scenes != null && scenes.length > 0) {
                boolean matched = false;
                for (String scene : scenes) {
                    if (TextUtils.equals(scene.trim(), sceneIndex)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    this.callback.noAdThisTime();
                    SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                            .addFail(StringDecoder.decode(StringFog.decrypt("")) + sceneIndex)
                            .statistic(StringDecoder.decode(StringFog.decrypt("")));
                    return;
                }
            }

        } else {
            // 代表没有广告
            if (fallbackAds == null || fallbackAds.length < 2) {
                this.callback.noAdThisTime();
                SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                        .addFail(StringDecoder.decode(StringFog.decrypt("")))
                        .statistic(StringDecoder.decode(StringFog.decrypt("")));
                return;
            }
        }

        // 是否开启广告
        if (!adEnabled) {
            this.callback.noAdThisTime();
            SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                    .addFail(StringDecoder.decode(StringFog.decrypt("")))
                    .statistic(StringDecoder.decode(StringFog.decrypt("")));
            return;
        }
        statBuilder.statistic(StringDecoder.decode(StringFog.decrypt("")));

        SplashAdProvider splashAdProvider = new SplashAdProvider(activity);
        splashAdProvider.setListener(this);
        splashAdProvider.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        BannerAdProvider bannerAdProvider = new BannerAdProvider(activity);
        bannerAdProvider.setListener(this);
        bannerAdProvider.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        InterstitialAdProvider interstitialAdProvider = new InterstitialAdProvider(activity);
        interstitialAdProvider.setListener(this);
        interstitialAdProvider.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        RewardAdProvider rewardAdProvider = new RewardAdProvider(activity);
        rewardAdProvider.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        rewardAdProvider.setListener(this);
        providers.put(splashAdProvider.getId(), splashAdProvider);
        providers.put(bannerAdProvider.getId(), bannerAdProvider);
        providers.put(interstitialAdProvider.getId(), interstitialAdProvider);
        providers.put(rewardAdProvider.getId(), rewardAdProvider);
        // 跨天后重置计数
        long now = System.currentTimeMillis();
        if (!DateUtils.isSameDay(now, PreferenceUtils.getInstance().getLong(lastShowTimeKey, 0L))) {
            PreferenceUtils.getInstance().putInt(showCountKey, 0);
            PreferenceUtils.getInstance().putString(showCountMapKey, StringDecoder.decode(StringFog.decrypt("")));
            PreferenceUtils.getInstance().putString(clickCountMapKey, StringDecoder.decode(StringFog.decrypt("")));
            PreferenceUtils.getInstance().putString(freqShowMapKey, StringDecoder.decode(StringFog.decrypt("")));
            PreferenceUtils.getInstance().putString(freqClickMapKey, StringDecoder.decode(StringFog.decrypt("")));
        }
        filterProviders(providers);
        adIterator = ConfigCache.getInstance().getIterator(placementId);
        if (ConfigCache.getInstance().getList(placementId) == null) {
            if (fallbackAds != null) {
                // fallbackAds 按 (类型, 广告id) 成对排列
                List<ConfigCache.ConfigItem> itemList = new ArrayList<>();
                for (int i = 0; i < fallbackAds.length; i++) {
                    ConfigCache.ConfigItem item = new ConfigCache.ConfigItem();
                    item.setOrder(1000 - i);
                    item.setSdkName(fallbackAds[i]);
                    item.setUnitId(fallbackAds[++i]);
                    itemList.add(item);
                }
                adIterator = itemList.iterator();
            }
        }

        if (!adIterator.hasNext()) {
            this.callback.noAdThisTime();
            SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                    .addFail(StringDecoder.decode(StringFog.decrypt("")))
                    .statistic(StringDecoder.decode(StringFog.decrypt("")));
            return;
        }
        if (uiDelayMillis > 0) {
            ThreadPool.runUITask(new NextAdTask(this), (uiDelayMillis - 200));
        } else {
            loadNextAd();
            statBuilder.statistic(StringDecoder.decode(StringFog.decrypt("")));
        }
    }

    final void loadNextAd() {
        if (container == null || adIterator == null || !adIterator.hasNext()) {
            scheduleFinish();
            return;
        }
        if (!NetworkChecker.isNetworkAvailable()) {
            scheduleFinish();
            return;
        }
        ConfigCache.ConfigItem item = adIterator.next();
        if (item == null) {
            goToMainActivity();
            return;
        }
        String id = item.getSdkName();
        if (TextUtils.isEmpty(id)) {
            appendError(StringDecoder.decode(StringFog.decrypt("")));
            return;
        }
        String sdkAdId = item.getUnitId();
        if (TextUtils.isEmpty(sdkAdId)) {
            appendError(StringDecoder.decode(StringFog.decrypt("")));
            return;
        }
        AdProviderBase provider = providers.get(id);
        if (provider != null) {
            provider.load(sdkAdId, startTime, container);
        } else {
            appendError(id + StringDecoder.decode(StringFog.decrypt("")));
        }
    }

    private void scheduleFinish() {
        ThreadPool.runUITask(new FinishTask(this), 2000);
    }

    private void appendError(String message) {
        errorLog.append(message).append(StringDecoder.decode(StringFog.decrypt("")));
        loadNextAd();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (callback != null) {
            callback.onTimeTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (cancelled) {
            return;
        }
        goToMainActivity();
    }

    public void filterProviders(Map<String, AdProviderBase> map) {
        if (showLimits != null) {
            if (showCounts == null) {
                showCounts = new HashMap<>();
                String json = PreferenceUtils.getInstance().getString(showCountMapKey, StringDecoder.decode(StringFog.decrypt("")));
                Gson gson = new Gson();
                Map stored = gson.fromJson(json, HashMap.class);
                Set<Object> keys = stored.keySet();
                for (Object key : keys) {
                    try {
                        Double value = (Double) stored.get(key);
                        showCounts.put((String) key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            for (String typeKey : showLimits.keySet()) {
                if (map.containsKey(typeKey) && showCounts.containsKey(typeKey)) {
                    int count = showCounts.get(typeKey);
                    if (count >= showLimits.get(typeKey)) {
                        map.remove(typeKey);
                    }
                }
            }
        }

        if (clickLimits != null) {
            if (showCounts == null) {
                showCounts = new HashMap<>();
                String json = PreferenceUtils.getInstance().getString(showCountMapKey, StringDecoder.decode(StringFog.decrypt("")));
                Gson gson = new Gson();
                Map stored = gson.fromJson(json, HashMap.class);
                Set<Object> keys = stored.keySet();
                for (Object key : keys) {
                    try {
                        Double value = (Double) stored.get(key);
                        showCounts.put((String) key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (clickCounts == null) {
                clickCounts = new HashMap<>();
                String json = PreferenceUtils.getInstance().getString(clickCountMapKey, StringDecoder.decode(StringFog.decrypt("")));
                Gson gson = new Gson();
                Map stored = gson.fromJson(json, HashMap.class);
                Set<Object> keys = stored.keySet();
                for (Object key : keys) {
                    try {
                        Double value = (Double) stored.get(key);
                        clickCounts.put((String) key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            for (String typeKey : clickLimits.keySet()) {
                String[] clickLimit;
                if (map.containsKey(typeKey) && showCounts.containsKey(typeKey) && (clickLimit = clickLimits.get(typeKey).split(StringDecoder.decode(StringFog.decrypt("")))).length == 2) {
                    int maxClicks = Integer.parseInt(clickLimit[0]);
                    int maxShows = Integer.parseInt(clickLimit[1]);
                    int shows = showCounts.get(typeKey);
                    if (shows == maxShows) {
                        Integer click = clickCounts.get(typeKey);
                        int clicks = click == null ? 0 : click;
                        if (clicks < maxClicks) {
                            map.remove(typeKey);
                        }
                    }
                }
            }
        }

        for (String typeKey : collectFrequencyHits()) {
            map.remove(typeKey);
        }
    }

    // 返回频率点击未达到规则要求的广告类型
    private List<String> collectFrequencyHits() {
        List<String> skipKeys = new ArrayList<>();
        if (freqRules != null) {
            if (freqShowCounts == null) {
                freqShowCounts = new HashMap<>();
                String json = PreferenceUtils.getInstance().getString(freqShowMapKey, StringDecoder.decode(StringFog.decrypt("")));
                Gson gson = new Gson();
                Map stored = gson.fromJson(json, HashMap.class);
                Set<Object> keys = stored.keySet();
                for (Object key : keys) {
                    try {
                        Double value = (Double) stored.get(key);
                        freqShowCounts.put((String) key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (freqClickCounts == null) {
                freqClickCounts = new HashMap<>();
                String json = PreferenceUtils.getInstance().getString(freqClickMapKey, StringDecoder.decode(StringFog.decrypt("")));
                Gson gson = new Gson();
                Map stored = gson.fromJson(json, HashMap.class);
                Set<Object> keys = stored.keySet();
                for (Object key : keys) {
                    try {
                        Double value = (Double) stored.get(key);
                        freqClickCounts.put((String) key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            for (String typeKey : freqRules.keySet()) {
                String[] freqLimit;
                if (freqShowCounts.containsKey(typeKey) && (freqLimit = freqRules.get(typeKey).split(StringDecoder.decode(StringFog.decrypt("")))).length == 2) {
                    int freqClicks = Integer.parseInt(freqLimit[0]);
                    int freqShows = Integer.parseInt(freqLimit[1]);
                    Integer show = freqShowCounts.get(typeKey);
                    int shows = show == null ? 0 : show;
                    if (shows > 0 && shows % freqShows == 0) {
                        Integer click = freqClickCounts.get(typeKey);
                        int clicks = click == null ? 0 : click;
                        if (clicks < freqClicks * shows / freqShows) {
                            skipKeys.add(typeKey);
                        }
                    }
                }
            }
        }
        return skipKeys;
    }

    private void recordShow(String typeKey, String freqKey) {
        if (!TextUtils.isEmpty(typeKey)) {
            if (showCounts == null) {
                showCounts = new HashMap<>();
            }
            Integer previous = showCounts.get(typeKey);
            int count = previous == null ? 0 : previous;
            showCounts.put(typeKey, count + 1);
            PreferenceUtils.getInstance().putString(showCountMapKey, new Gson().toJson(showCounts));
        }

        if (!TextUtils.isEmpty(freqKey)) {
            if (freqShowCounts == null) {
                freqShowCounts = new HashMap<>();
            }
            Integer previous = freqShowCounts.get(freqKey);
            int count = previous == null ? 0 : previous;
            freqShowCounts.put(freqKey, count + 1);
            PreferenceUtils.getInstance().putString(freqShowMapKey, new Gson().toJson(freqShowCounts));
        }
    }

    private void recordClick(String typeKey, String freqKey) {
        if (!TextUtils.isEmpty(typeKey)) {
            if (clickCounts == null) {
                clickCounts = new HashMap<>();
            }
            Integer previous = clickCounts.get(typeKey);
            int count = previous == null ? 0 : previous;
            clickCounts.put(typeKey, count + 1);
            PreferenceUtils.getInstance().putString(clickCountMapKey, new Gson().toJson(clickCounts));
        }
        if (!TextUtils.isEmpty(freqKey)) {
            if (freqClickCounts == null) {
                freqClickCounts = new HashMap<>();
            }
            Integer previous = freqClickCounts.get(freqKey);
            int count = previous == null ? 0 : previous;
            freqClickCounts.put(freqKey, count + 1);
            PreferenceUtils.getInstance().putString(freqClickMapKey, new Gson().toJson(freqClickCounts));
        }
    }

    public void resume() {
        if (canProceed) {
            goToMainActivity();
        }
        canProceed = true;
        if (clicked) {
            goToMainActivity();
        }
    }

    public void pause() {
        canProceed = false;
    }

    final void goToMainActivity() {
        if (canProceed) {
            if (!finished) {
                finished = true;
                if (callback != null) {
                    callback.go2MainActivity();
                }
            }
        } else {
            canProceed = true;
        }
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void destroy() {
        callback = null;
        cancel();
        for (AdProviderBase p : providers.values()) {
            p.destroy();
        }
        activity = null;
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onRequestNext() {
        loadNextAd();
    }

    @Override
    public void onCancel() {
        cancelled = true;
        cancel();
    }

    @Override
    public void onProviderShow(String typeKey, String freqKey) {
        PreferenceUtils.getInstance().putLong(lastShowTimeKey, System.currentTimeMillis());
        int showCount = PreferenceUtils.getInstance().getInt(showCountKey, 0);
        PreferenceUtils.getInstance().putInt(showCountKey, ++showCount);
        recordShow(typeKey, freqKey);
        if (callback != null) {
            callback.onAdShow();
        }
    }

    @Override
    public void onProviderClick(String typeKey, String freqKey) {
        clicked = true;
        recordClick(typeKey, freqKey);
        if (callback != null) {
            callback.onAdClick();
        }
    }

    @Override
    public void onProviderClose() {
        goToMainActivity();
    }

    public interface AdLoadCallback {
        void onTimeTick(long millisUntilFinished);

        void noAdThisTime();

        void go2MainActivity();

        void onAdShow();

        void onAdClick();
    }
}
