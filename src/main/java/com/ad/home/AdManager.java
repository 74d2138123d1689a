package com.ad.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.AppActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTFullScreenExpressVideoActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTFullScreenVideoActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTPlayableWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTRewardExpressVideoActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTRewardVideoActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTWebPageActivity;
import com.jaldeto.cybighero.StringFog;
import com.kwad.sdk.api.proxy.app.AdWebViewActivity;
import com.kwad.sdk.api.proxy.app.BaseFragmentActivity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.kwad.sdk.api.proxy.app.KSRewardLandScapeVideoActivity;
import com.kwad.sdk.api.proxy.app.KsFullScreenLandScapeVideoActivity;
import com.kwad.sdk.api.proxy.app.KsFullScreenVideoActivity;
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity;
import com.qq.e.ads.ADActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.guide.install.InstallGuideActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.selsabex.ComponentContext;
import com.selsabex.util.SceneStatistics;
import com.selsabex.utils.DebugUtil;
import com.selsabex.utils.DeviceUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Ad 广告管理
 */
public class AdManager {

    public static final String tag = StringDecoder.decode(StringFog.decrypt(""));

    private static volatile AdManager instance;

    /**
     * 广告缓存
     */
    private SyncStore cache = new SyncStore();

    /**
     * 广告管理类
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    private AdManager() {
    }

    /**
     * @param key       缓存
     * @param statistic Ad统计
     * @return Ad是否有效
     */
    public boolean checkValid(String key, SceneStatistics.AdStatisticBuilder statistic) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (cache.containsKey(key)) {
            Object object = cache.get(key);
            if (object == null) {
                return false;
            }
            if (object instanceof AdBase) {
                AdBase ad = (AdBase) object;
                if (ad.isCacheValid() && !ad.isClosed()) {
                    return true;
                }
                statistic.statistic(StringDecoder.decode(StringFog.decrypt("")));
                cache.remove(key);
                releaseAd(object);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * @param key 缓存
     * @return 广告是否过期
     */
    public boolean isExpired(String key) {
        Object object = get(key);
        if (object != null) {
            return !isObjectValid(object);
        }
        return false;
    }

    /**
     * @param key 缓存
     * @return 广告是否有效
     */
    public boolean isValid(String key) {
        Object object = get(key);
        if (object != null) {
            return isObjectValid(object);
        }
        return false;
    }

    /**
     * @param object 广告对象
     * @return 是否有效
     */
    public boolean isObjectValid(Object object) {
        if (object != null && object instanceof AdChainLoader) {
            AdChainLoader loader = (AdChainLoader) object;
            object = loader.getLoadedObject();
        }
        if (object == null) {
            return false;
        }
        if (object instanceof AdBase) {
            AdBase ad = (AdBase) object;
            return ad.isCacheValid();
        }
        return true;
    }

    private String prefixKey(String key) {
        return StringDecoder.decode(StringFog.decrypt("")) + key;
    }

    /**
     * @param context      Context
     * @param adLoadHelper 广告加载
     */
    public String loadAd(Context context, AdLoader adLoadHelper) {
        adLoadHelper.loadWithStoredKey(context);
        String key = adLoadHelper.getCacheKey();
        replaceLoader(key, adLoadHelper);
        return key;
    }

    /**
     * @param object 要释放的对象
     */
    public void releaseAd(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof AdChainLoader) {
            AdChainLoader loader = (AdChainLoader) object;
            object = loader.getLoadedObject();
            loader.reset();
        }
        if (object instanceof AdBase) {
            AdBase ad = (AdBase) object;
            ad.renderAd();
            ad.destroy();
        }
    }

    /**
     * @param adLoader 替换旧AdLoader的新AdLoader
     */
    private void replaceLoader(String key, AdLoader adLoader) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        key = prefixKey(key);
        Object old = cache.get(key);
        if (adLoader != old) {
            cache.remove(key);
            if (old instanceof AdLoader) {
                AdLoader loader = (AdLoader) old;
                // 取消广告监听
                loader.setListener(null);
            }
            // 加载新的Loader
            if (adLoader != null) {
                put(key, adLoader);
            }
        }
    }

    /**
     * @param key 缓存
     * @return AdLoader
     */
    public AdLoader getLoader(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        key = prefixKey(key);
        Object o = cache.get(key);
        if (o instanceof AdLoader) {
            return (AdLoader) o;
        }
        return null;
    }

    /**
     * @param key 缓存
     */
    public void remove(String key) {
        removeIfUnused(key, true);
    }

    /**
     * @param key                 缓存
     * @param onlyInvalidAdRemove 是否必须是无效的
     */
    public void removeIfUnused(String key, boolean onlyInvalidAdRemove) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        boolean allowDestroy = true;
        if (onlyInvalidAdRemove) {
            Object object = cache.get(key);
            if (object instanceof AdBase) {
                AdBase adBase = (AdBase) object;
                // 已失效才允许释放
                allowDestroy = adBase.isClosed() || !adBase.isCacheValid();
            }
        }
        if (allowDestroy) {
            Object object = cache.remove(key);
            releaseAd(object);
            // 删除对应的AdLoader
            replaceLoader(key, null);
        }
    }

    /**
     * 删除所有广告
     */
    public void releaseAll() {
        for (Object object : cache.drainAll()) {
            releaseAd(object);
        }
    }

    /**
     * @return 广告加载器
     */
    public AdLoader newLoader() {
        return new AdLoader();
    }

    /**
     * @param key    缓存
     * @param object 广告对象
     */
    public void put(String key, Object object) {
        if (TextUtils.isEmpty(key) || object == null) {
            return;
        }
        Object old = cache.remove(key);
        if (old != null && old != object) {
            releaseAd(old);
        }
        cache.put(key, object);
    }

    /**
     * @param key 缓存
     * @return 广告对象
     */
    public Object get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return cache.get(key);
    }

    /**
     * @param key 获取AdStatisticBuilder
     */
    public SceneStatistics.AdStatisticBuilder getStatisticBuilder(String key) {
        Object object = get(key);
        if (object instanceof AdBase) {
            AdBase ad = (AdBase) object;
            return ad.getStatisticBuilder();
        }
        return null;
    }

    /**
     * 已失效的广告会被移除并释放后返回，其他情况返回null
     *
     * @param key 缓存
     * @return AdBase
     */
    public AdBase takeAd(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Object object = cache.get(key);
        if (object == null) {
            return null;
        }
        if (object instanceof AdBase) {
            AdBase ad = (AdBase) object;
            if (!ad.isCacheValid()) {
                // 释放广告
                cache.remove(key);
                releaseAd(object);
                return ad;
            }
        } else if (DebugUtil.isDebuggable() || SdkManager.INSTANCE.isCacheAlgorithmLoaded()) {
            throw new RuntimeException(StringDecoder.decode(StringFog.decrypt("")) + object.getClass().getName());
        }
        return null;
    }

    /**
     * @param key 缓存
     * @return 广告状态是否为STATE_SHOWING
     */
    public boolean isStateShowing(String key) {
        AdBase ad = takeAd(key);
        return ad != null && ad.getState() == AdBase.StateDef.STATE_SHOWING;
    }

    /**
     * @param key 缓存
     * @return 是否已发起加载
     */
    public boolean isLoadStarted(String key) {
        AdLoader loader = getLoader(key);
        if (loader != null) {
            return loader.isLoadStarted();
        }
        return false;
    }

    /**
     * @param key 缓存
     * @return 广告状态是否为STATE_LOADED
     */
    public boolean isStateLoaded(String key) {
        AdBase ad = takeAd(key);
        return ad != null && ad.getState() == AdBase.StateDef.STATE_LOADED;
    }

    /**
     * @param key 缓存
     * @return 类型 int
     */
    public int getTypeOf(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        Object object = cache.get(key);
        return getAdType(object);
    }

    /**
     * @param object 要获取广告类型
     * @return 广告类型 int
     */
    public static int getAdType(Object object) {
        int adType = 0;
        if (object == null) {
            return adType;
        }
        // 是广告，直接返回广告类型
        if (object instanceof AdBase) {
            AdBase ad = (AdBase) object;
            return ad.getChannelCode();
        }
        // AdChainLoader取已加载的对象
        if (object instanceof AdChainLoader) {
            object = ((AdChainLoader) object).getLoadedObject();
        }
        if (object == null) {
            return adType;
        }
        if (object instanceof AdBase) {
            AdBase ad = (AdBase) object;
            adType = ad.getChannelCode();
        }
        return adType;
    }

    /**
     * @param object 广告对象 AdLoader,AdBase
     * @return 广告对应key
     */
    public String getAdKey(Object object) {
        if (object instanceof AdBase) {
            AdBase ad = (AdBase) object;
            return ad.getAdKey();
        }
        return "";
    }

    /**
     * @param object 广告对象 AdLoader,AdBase
     * @return 广告单元ID
     */
    public String getAdUnitId(Object object) {
        if (object instanceof AdBase) {
            AdBase ad = (AdBase) object;
            return ad.getUnitId();
        }
        return "";
    }

    /**
     * @param key 缓存
     * @return 是否是插屏类型
     */
    public boolean isInteractiveType(String key) {
        int type = getTypeOf(key);
        return type == 113 || type == 104 || type == 120 || type == 122 || type == 130;
    }

    /**
     * @param key 缓存
     * @return 是否是Draw类型
     */
    public boolean isDrawType(String key) {
        int type = getTypeOf(key);
        return type == 115 || type == 103 || type == 105 || type == 131;
    }

    /**
     * @param key 缓存
     * @return 是否是原生模板类型
     */
    public boolean isNativeType(String key) {
        int type = getTypeOf(key);
        return type == 114 || type == 105 || type == 135;
    }

    /**
     * @param key 缓存
     * @return 是否是banner类型
     */
    public boolean isBannerType(String key) {
        int type = getTypeOf(key);
        return type == 112 || type == 102 || type == 133;
    }

    /**
     * @param key 缓存
     * @return 是否是开屏类型
     */
    public boolean isSplashType(String key) {
        int type = getTypeOf(key);
        return type == 100 || type == 110;
    }

    /**
     * @param key 缓存
     * @return 是否是视频类型
     */
    public boolean isVideoType(String key) {
        int type = getTypeOf(key);
        return type == 111 || type == 101;
    }

    /**
     * @param object 广告对象
     * @return 广告名称
     */
    public static String getDisplayName(Object object) {
        String name = StringDecoder.decode(StringFog.decrypt(""));
        if (object instanceof AdBase) {
            return ((AdBase) object).getAdKey();
        }
        switch (getAdType(object)) {
            case 14:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 20:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 21:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 22:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 23:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 30:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 31:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 32:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 50:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 51:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 52:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 10:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 11:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 12:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * @param type 广告类型
     * @return 广告名称
     */
    @Deprecated
    public static String getNameByType(int type) {
        String name = StringDecoder.decode(StringFog.decrypt(""));
        switch (type) {
            case 20:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 21:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 22:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 23:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 30:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 31:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 32:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 50:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 51:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 52:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 10:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 11:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            case 12:
                name = StringDecoder.decode(StringFog.decrypt(""));
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * @param object1 广告对象
     * @param object2 广告对象
     * @return 是否是匹配的广告
     */
    public static boolean isSameAd(Object object1, Object object2) {
        if (object1 == object2) {
            return true;
        }
        if (object1 == null || object2 == null) {
            return false;
        }
        if (object1 instanceof AdBase && object2 instanceof AdBase) {
            AdBase ad = (AdBase) object1;
            return ad.isSameAd((AdBase) object2);
        }
        return false;
    }

    /**
     * @param activity Activity
     * @return 是否是AD相关的Activity
     */
    public static boolean isAdActivity(Activity activity) {
        return activity instanceof Ada
                || activity instanceof DownloadTaskDeleteActivity
                || activity instanceof JumpUnknownSourceActivity
                || activity instanceof TTDelegateActivity
                || activity instanceof TTWebPageActivity
                || activity instanceof TTPlayableWebPageActivity
                || activity instanceof TTVideoWebPageActivity
                || activity instanceof com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity
                || activity instanceof TTRewardVideoActivity
                || activity instanceof TTFullScreenVideoActivity
                || activity instanceof ADActivity
                || activity instanceof AppActivity
                || activity instanceof Ala
                || activity instanceof Ass
                || activity instanceof Aso
                || activity instanceof Aca
                || activity instanceof Aha
                || activity instanceof Abn
                || activity instanceof Ac
                || activity instanceof Ano
                || activity instanceof Anor
                || activity instanceof Abo
                || activity instanceof Abor
                || activity instanceof Aws
                || activity instanceof AdWebViewActivity
                || activity instanceof KsFullScreenVideoActivity
                || activity instanceof KsFullScreenLandScapeVideoActivity
                || activity instanceof KsRewardVideoActivity
                || activity instanceof KSRewardLandScapeVideoActivity
                || activity instanceof FeedDownloadActivity
                || activity instanceof BaseFragmentActivity
                ;
    }

    /**
     * @param className 广告对应activity
     * @return 是否是AD相关的Activity
     */
    public static boolean isAdActivityName(String className) {
        return TextUtils.equals(className, com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity.class.getName())
                || TextUtils.equals(className, TTFullScreenVideoActivity.class.getName())
                || TextUtils.equals(className, TTFullScreenExpressVideoActivity.class.getName())
                || TextUtils.equals(className, TTPlayableWebPageActivity.class.getName())
                || TextUtils.equals(className, TTRewardVideoActivity.class.getName())
                || TextUtils.equals(className, TTRewardExpressVideoActivity.class.getName())
                || TextUtils.equals(className, DownloadTaskDeleteActivity.class.getName())
                || TextUtils.equals(className, TTDelegateActivity.class.getName())
                || TextUtils.equals(className, JumpUnknownSourceActivity.class.getName())
                || TextUtils.equals(className, InstallGuideActivity.class.getName())
                || TextUtils.equals(className, ADActivity.class.getName())
                || TextUtils.equals(className, PortraitADActivity.class.getName())
                || TextUtils.equals(className, LandscapeADActivity.class.getName())
                || TextUtils.equals(className, RewardvideoPortraitADActivity.class.getName())
                || TextUtils.equals(className, RewardvideoLandscapeADActivity.class.getName())
                || TextUtils.equals(className, AdWebViewActivity.class.getName())
                || TextUtils.equals(className, KsFullScreenVideoActivity.class.getName())
                || TextUtils.equals(className, KsFullScreenLandScapeVideoActivity.class.getName())
                || TextUtils.equals(className, KsRewardVideoActivity.class.getName())
                || TextUtils.equals(className, KSRewardLandScapeVideoActivity.class.getName())
                || TextUtils.equals(className, FeedDownloadActivity.class.getName())
                || TextUtils.equals(className, BaseFragmentActivity.class.getName())
                || TextUtils.equals(className, AppActivity.class.getName())
                ;
    }

    /**
     * @param activity Activity
     * @return 是否关闭 AdActivity
     */
    public static boolean finishAdActivity(Activity activity) {
        if (activity != null && isAdActivity(activity)) {
            try {
                if (!activity.isFinishing()) {
                    activity.finish();
                    return true;
                }
            } catch (Exception e) {
                if (DebugUtil.isDebuggable() || SdkManager.INSTANCE.isCacheAlgorithmLoaded()) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * @return 格式化后的消息
     */
    public static String formatMessage(int amount, String scene, String key, String unit) {
        return String.format(StringDecoder.decode(StringFog.decrypt("")), amount, scene, key, unit);
    }

    /**
     * 空实现
     *
     * @param key        key
     * @param actionName 广告操作
     */
    static void reportEvent(String key, String actionName) {
    }

    /**
     * 广告加载器：通过addXxxAd方法添加广告，通过load方法加载，
     * 加载结果通过setListener设置的监听回调。
     */
    public static class AdLoader {

        public static final int TYPE_0 = 0;
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
        public static final int TYPE_6 = 6;
        public static final int TYPE_7 = 7;
        public static final int TYPE_8 = 8;
        public static final int TYPE_9 = 9;
        public static final int TYPE_10 = 10;
        public static final int TYPE_11 = 11;
        public static final int TYPE_12 = 12;


        private boolean preload = false;

        /**
         * Ad的key
         */
        String adKey;

        /**
         * 缓存key
         */
        String cacheKey;

        /**
         * 加载状态
         * 0未开始，1已发起加载，2已从缓存加载
         */
        int state = 0;

        /**
         * 广告监听
         */
        AdEventListener listener;

        /**
         * 广告槽位位置
         */
        int slot = -1;

        /**
         * 缓存Key扩展
         */
        String suffix = "";

        /**
         * 场景值
         */
        String placement = "";

        /**
         * 统计构造器
         */
        private SceneStatistics.AdStatisticBuilder statisticBuilder;

        /**
         * 是否跳过缓存
         */
        private boolean skipCache = false;

        /**
         * 是否来自缓存
         */
        private boolean fromCache = false;

        /**
         * 是否启用
         */
        boolean enabled = true;

        private boolean preRender = false;

        /**
         * 加载排除的Key
         */
        private List<String> excludedKeys;

        /**
         * 广告对象
         */
        Map<String, AdBase> adMap = new HashMap<>(12);

        /**
         * @param slot 广告槽位
         */
        public AdLoader setSlot(int slot) {
            this.slot = slot;
            return this;
        }

        /**
         * @param placement 场景值
         */
        public AdLoader setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        /**
         * @param excludedKeys 加载排除的Key
         */
        public AdLoader setExcludedKeys(List<String> excludedKeys) {
            this.excludedKeys = excludedKeys;
            return this;
        }

        /**
         * @param statisticBuilder AdStatisticBuilder，统计构造器
         */
        public AdLoader setStatisticBuilder(SceneStatistics.AdStatisticBuilder statisticBuilder) {
            this.statisticBuilder = statisticBuilder;
            return this;
        }

        /**
         * @param skipCache 是否跳过缓存
         */
        public AdLoader setSkipCache(boolean skipCache) {
            this.skipCache = skipCache;
            return this;
        }

        /**
         * @param preRender 是否预渲染
         */
        public AdLoader setPreRender(boolean preRender) {
            this.preRender = preRender;
            return this;
        }

        /**
         * @return 是否来自缓存
         */
        public boolean isFromCache() {
            return fromCache;
        }

        /**
         * 添加默认的广告
         */
        public AdLoader addDefaultAds(Context context) {
            addBaseAd(context);
            addActivityBannerAd(context);
            addCoreAd(context);
            addActivityNativeAd(context);
            addPrimaryAd(context);
            addSecondaryPrimaryAd(context);
            addSplashAd();
            return this;
        }

        /**
         * 按尺寸添加默认的广告
         */
        public AdLoader addSizedAds(Context context, int width, int height) {
            addSizedBaseAd(context, width, height);
            addSizedActivityBannerAd(context, width, height);
            addCoreAd(context);
            addActivityNativeAd(context);
            addPrimaryAd(context);
            addSecondaryPrimaryAd(context);
            addSplashAd();
            return this;
        }

        public AdLoader addActivityAds(Context context) {
            addActivityCoreAd(context);
            addActivityVideoAd(context);
            addRewardAd(context);
            addWebAd(context);
            return this;
        }

        public AdLoader addSizedActivityAds(Context context, int width, int height) {
            addSizedActivityCoreAd(context, width, height);
            addSizedActivityVideoAd(context, width, height);
            addRewardAd(context);
            addSizedWebAd(context, width, height);
            return this;
        }

        public AdLoader addSecondaryAds(Context context) {
            addActivityFeedAd(context);
            addActivitySplashAd(context);
            addInterstitialAd(context);
            addQuinaryAd(context);
            addInstallAd(context);
            addActivityInstallAd(context);
            return this;
        }

        public AdLoader addSizedSecondaryAds(Context context, int width, int height) {
            addSizedActivityFeedAd(context, width, height);
            addSizedActivitySplashAd(context, width, height);
            addSizedInterstitialAd(context, width, height);
            addQuinaryAd(context);
            addInstallAd(context);
            addSizedActivityInstallAd(context, width, height);
            return this;
        }

        /**
         * @param type 广告类型
         */
        public AdLoader addTypedAds(Context context, int type) {
            addActivityTypedAds(context, type);
            addActivityLinkedAd(context, type);
            addActivityTypedDrawAd(context, type);
            return this;
        }

        /**
         * @param type   广告类型
         * @param width  宽度
         * @param height 高度
         */
        public AdLoader addTripleAds(Context context, int type, int width, int height) {
            addActivityTripleSized(context, type, width, height);
            addActivityLinkedSized(context, type, width, height);
            addActivityTypedDrawAd(context, type);
            return this;
        }

        public AdLoader addTripleActivityAds(Context context, int type, int width, int height) {
            addNamedAd(context, StringDecoder.decode(StringFog.decrypt("")), type);
            addNamedActivityAd(context, StringDecoder.decode(StringFog.decrypt("")), type);
            addBannerAd(context);
            addExtraAd();
            addRawAd(type, width, height);
            addPlayableAd(context);
            return this;
        }

        public AdLoader addActivityTripleAds(Activity context, int type, int width, int height) {
            addActivityRawAd(context);
            addActivityRawSized(context, type, width, height);
            return this;
        }

        public AdLoader addTertiaryAds(Context context) {
            addQuaternaryAd(context);
            addActivityDrawAd(context);
            addFeedAd(context);
            addDownloadAd(context);
            return this;
        }

        public AdLoader addActivityTypedAds(Context context, int type) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TypedActivityAd ad = new TypedActivityAd(activity, type);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        /**
         * @param width  宽度
         * @param height 高度
         */
        public AdLoader addActivityTripleSized(Context context, int type, int width, int height) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TypedActivityAd ad = new TypedActivityAd(activity, type, width, height);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addBaseAd(Context context) {
            DefaultAd ad = new DefaultAd(context);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        /**
         * @param width  宽度
         * @param height 高度
         */
        public AdLoader addSizedBaseAd(Context context, int width, int height) {
            DefaultAd ad = new DefaultAd(context, width, height);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addCoreAd(Context context) {
            CoreAd ad = new CoreAd(context);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addActivityCoreAd(Context context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCoreAd ad = new ActivityCoreAd(activity);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        /**
         * @param width  宽度
         * @param height 高度
         */
        public AdLoader addSizedActivityCoreAd(Context context, int width, int height) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCoreAd ad = new ActivityCoreAd(activity, width, height);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addActivityFeedAd(Context context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityFeedAd ad = new ActivityFeedAd(activity);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        /**
         * @param width  宽度
         * @param height 高度
         */
        public AdLoader addSizedActivityFeedAd(Context context, int width, int height) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityFeedAd ad = new ActivityFeedAd(activity, width, height);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        /**
         * @param type 广告类型
         */
        public AdLoader addNamedAd(Context context, String key, int type) {
            NamedAd ad = new NamedAd(context, key, type);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addQuaternaryAd(Context context) {
            QuaternaryAd ad = new QuaternaryAd(context);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addQuinaryAd(Context context) {
            QuinaryAd ad = new QuinaryAd(context);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        /**
         * 添加关联广告
         *
         * @param type 广告类型
         */
        public AdLoader addActivityLinkedAd(Context context, int type) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                LinkedActivityAd ad = new LinkedActivityAd(activity, type);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        /**
         * 添加关联尺寸广告
         *
         * @param type 广告类型
         */
        public AdLoader addActivityLinkedSized(Context context, int type, int width, int height) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                LinkedActivityAd ad = new LinkedActivityAd(activity, type, width, height);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addActivityBannerAd(Context context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityBannerAd ad = new ActivityBannerAd(activity);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addSizedActivityBannerAd(Context context, int width, int height) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityBannerAd ad = new ActivityBannerAd(activity, width, height);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addActivityNativeAd(Context context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityNativeAd ad = new ActivityNativeAd(activity);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addActivityVideoAd(Context context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityVideoAd ad = new ActivityVideoAd(activity);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addSizedActivityVideoAd(Context context, int width, int height) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityVideoAd ad = new ActivityVideoAd(activity, width, height);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addActivitySplashAd(Context context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivitySplashAd ad = new ActivitySplashAd(activity);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addSizedActivitySplashAd(Context context, int width, int height) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivitySplashAd ad = new ActivitySplashAd(activity, width, height);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addNamedActivityAd(Context context, String key, int type) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                NamedActivityAd ad = new NamedActivityAd(activity, key, type);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addActivityDrawAd(Context context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityDrawAd ad = new ActivityDrawAd(activity);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addActivityTypedDrawAd(Context context, int type) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TypedDrawAd ad = new TypedDrawAd(activity, type);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addPrimaryAd(Context context) {
            Activity activity = context instanceof Activity ? (Activity) context : ForegroundActivity.getCurrent();
            PrimaryAd ad = new PrimaryAd(activity);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addSecondaryPrimaryAd(Context context) {
            Activity activity = context instanceof Activity ? (Activity) context : ForegroundActivity.getCurrent();
            SecondaryPrimaryAd ad = new SecondaryPrimaryAd(activity);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addRewardAd(Context context) {
            RewardAd ad = new RewardAd(context);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addInterstitialAd(Context context) {
            Activity activity = context instanceof Activity ? (Activity) context : ForegroundActivity.getCurrent();
            InterstitialAd ad = new InterstitialAd(activity);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addSizedInterstitialAd(Context context, int width, int height) {
            Activity activity = context instanceof Activity ? (Activity) context : ForegroundActivity.getCurrent();
            InterstitialAd ad = new InterstitialAd(activity, width, height);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addBannerAd(Context context) {
            BannerAd ad = new BannerAd(context);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addFeedAd(Context context) {
            Activity activity = context instanceof Activity ? (Activity) context : ForegroundActivity.getCurrent();
            FeedAd ad = new FeedAd(activity);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addPlayableAd(Context context) {
            PlayableAd ad = new PlayableAd();
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addSplashAd() {
            SplashAd ad = new SplashAd();
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addDownloadAd(Context context) {
            DownloadAd ad = new DownloadAd(context);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addWebAd(Context context) {
            Activity activity = context instanceof Activity ? (Activity) context : ForegroundActivity.getCurrent();
            WebAd ad = new WebAd(activity);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addSizedWebAd(Context context, int width, int height) {
            Activity activity = context instanceof Activity ? (Activity) context : ForegroundActivity.getCurrent();
            WebAd ad = new WebAd(activity, width, height);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addInstallAd(Context context) {
            InstallAd ad = new InstallAd(context);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addActivityInstallAd(Context context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityInstallAd ad = new ActivityInstallAd(activity);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        /**
         * @param width  宽度（dp，按屏幕密度换算为px）
         * @param height 高度
         */
        public AdLoader addSizedActivityInstallAd(Context context, int width, int height) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityInstallAd ad = new ActivityInstallAd(activity, (int) (width * DeviceUtils.getScreenDensity(context)), height);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addExtraAd() {
            ExtraAd ad = new ExtraAd();
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addRawAd(int type, int width, int height) {
            VideoAd ad = new VideoAd(type, width, height);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        public AdLoader addActivityRawAd(Context context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityRawAd ad = new ActivityRawAd(activity);
                adMap.put(ad.getAdKey(), ad);
            }
            return this;
        }

        public AdLoader addActivityRawSized(Activity context, int type, int width, int height) {
            RawSizedAd ad = new RawSizedAd(context, type, width, height);
            adMap.put(ad.getAdKey(), ad);
            return this;
        }

        /**
         * @param clazz          AdBase的子类
         * @param constructTypes 构造函数的参数类型
         * @param args           构造函数的参数
         * @param <T>            AdBase的子类
         * @return 反射添加广告
         */
        public <T extends AdBase> AdLoader addReflectedAd(Class<T> clazz, Class[] constructTypes, Object[] args) {
            try {
                Constructor constructor = clazz.getDeclaredConstructor(constructTypes);
                AdBase ad = (AdBase) constructor.newInstance(args);
                adMap.put(ad.getAdKey(), ad);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * @param adKey 广告的key
         */
        public AdLoader setAdKey(String adKey) {
            this.adKey = adKey;
            return this;
        }

        /**
         * 广告事件监听
         */
        public AdLoader setListener(AdEventListener eventListener) {
            listener = eventListener;
            return this;
        }

        /**
         * @param enabled 是否启用
         */
        public AdLoader setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * @param preload 是否预加载
         */
        public AdLoader setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        /**
         * @return 缓存Key
         */
        public String getCacheKey() {
            return cacheKey;
        }

        /**
         * @return 是否已发起加载
         */
        public boolean isLoadStarted() {
            return state == 1;
        }

        /**
         * @return 广告缓存Key的扩展
         */
        public String getSuffix() {
            return suffix;
        }

        /**
         * 修改广告缓存Key的扩展(需要在加载前修改）
         */
        public AdLoader setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public Map<String, AdBase> getAdMap() {
            return adMap;
        }

        /**
         * 广告加载
         */
        public void loadWithStoredKey(Context context) {
            load(context, adKey);
        }

        /**
         * @param context Activity Context
         * @param adKey   广告Key
         */
        public void load(Context context, String adKey) {
            if (TextUtils.isEmpty(adKey)) {
                if (DebugUtil.isDebuggable()) {
                    throw new IllegalArgumentException(StringDecoder.decode(StringFog.decrypt("")));
                }
                if (listener != null) {
                    listener.onError(null, StringDecoder.decode(StringFog.decrypt("")));
                }
                return;
            }
            state = 1;

            this.adKey = adKey;
            this.cacheKey = buildCacheKey();
            // 绑定cacheKeyListener
            CacheKeyListener cacheKeyListener = new CacheKeyListener(this);
            if (!skipCache) {
                // 查询已有缓存
                Object cacheObject = AdManager.getInstance().get(cacheKey);
                if (cacheObject != null) {
                    if (cacheObject instanceof AdBase) {
                        AdBase ad = (AdBase) cacheObject;
                        if (ad.isCacheValid()) {
                            fromCache = true;
                            ad.bindListener(cacheKeyListener);
                            state = 2;
                            if (listener != null) {
                                listener.onAdLoaded(ad);
                            }
                            return;
                        }
                    }
                    AdManager.getInstance().removeIfUnused(cacheKey, false);
                }
            }
            // 创建对象
            AdChainLoader loader = new AdChainLoader(ComponentContext.getContext(), this.adKey);
            if (adMap.size() > 0) {
                AdBase[] ads = adMap.values().toArray(new AdBase[0]);
                for (int i = 0; i < ads.length; i++) {
                    AdBase ad = ads[i];
                    ad.onLoadObject(loader);
                    ad.setListener(loader);
                    ad.setAdKey(placement);
                    ad.setSlotId(this.adKey);
                    ad.setStatisticBuilder(statisticBuilder);
                    ad.setExtraInfo(cacheKey);
                }
                loader.registerAds(ads);
            }
            loader.setListener(cacheKeyListener);
            // 加载
            if (excludedKeys == null) {
                loader.load();
            } else {
                loader.loadExcluding(excludedKeys);
            }
            AdManager.reportEvent(this.adKey, StringDecoder.decode(StringFog.decrypt("")));
        }

        /**
         * 缓存Key
         */
        public String buildCacheKey() {
            String key = String.format(Locale.ENGLISH, StringDecoder.decode(StringFog.decrypt("")), placement, adKey, slot);
            if (!TextUtils.isEmpty(suffix)) {
                return key + StringDecoder.decode(StringFog.decrypt("")) + suffix;
            }
            return key;
        }
    }
}
