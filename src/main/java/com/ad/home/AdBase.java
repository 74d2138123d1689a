package com.ad.home;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jaldeto.cybighero.StringFog;
import com.selsabex.log.RLog;
import com.selsabex.util.SceneStatistics;
import com.selsabex.utils.DebugUtil;
import com.selsabex.utils.thread.ThreadPool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Timer;

public abstract class AdBase implements AdInfo {
    protected static final String TAG = StringDecoder.decode(StringFog.decrypt(""));
    protected static final long EXPIRE_MARGIN_MS = 10 * 60 * 1000L; // 10分钟
    
    private Timer timeoutTimer;
    private long loadEndTime;
    private long requestStartTime;
    protected boolean enabled = true;
    protected int state;
    protected long loadedTime = 0;
    protected long loadTimeoutMs = 60 * 1000L; // 默认60秒
    protected boolean closed = false;
    protected boolean impressionLogged = false;
    protected boolean clicked = false;
    protected boolean downloadFinished = false;
    protected boolean downloadStarted = false;
    protected boolean installLogged = false;
    protected boolean activeLogged = false;
    protected boolean tryPlayLogged = false;
    protected boolean debug = DebugUtil.isDebuggable() || SdkManager.ConfigLoader.isInitialized();
    protected Object adObject;
    protected String extraInfo;
    protected String adKey;
    protected String unitId;
    protected String slotId;
    protected SceneStatistics.AdStatisticBuilder statisticBuilder;
    protected AdEventListener listener;
    protected static final long AD_TIMEOUT_MS = 60 * 60 * 1000L; // 60分钟

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLoadTimeout(long timeoutMs) {
        this.loadTimeoutMs = timeoutMs;
    }

    protected void runOnUi(Runnable action) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action.run();
        } else {
            ThreadPool.runUITask(action);
        }
    }

    protected void runOnUiDelayed(Runnable action, long delayMs) {
        ThreadPool.runUITask(action, delayMs);
    }

    public boolean isCacheValid() {
        if (adObject == null) {
            if (debug) {
                RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")));
            }
            return false;
        }
        if (state == StateDef.STATE_EXPIRED || state == StateDef.STATE_CLOSED) {
            if (debug) {
                RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")));
            }
            return false;
        }
        boolean valid = (System.currentTimeMillis() - loadedTime) < getTimeoutMs();
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + valid);
        }
        return valid;
    }

    public boolean isNearExpire() {
        if (adObject == null) {
            if (debug) {
                RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")));
            }
            return false;
        }
        if (state == StateDef.STATE_EXPIRED) {
            if (debug) {
                RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - loadedTime;
        boolean nearExpire = elapsed > (getTimeoutMs() - EXPIRE_MARGIN_MS) && elapsed < getTimeoutMs();
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + nearExpire);
        }
        return nearExpire;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    protected boolean checkEnabled() {
        if (SdkManager.ConfigLoader.isInitialized()) {
            String value = SdkManager.ConfigLoader.getConfigValue(getSdkName());
            if (TextUtils.equals(value, StringDecoder.decode(StringFog.decrypt("")))) {
                return false;
            }
            if (TextUtils.equals(value, StringDecoder.decode(StringFog.decrypt("")))) {
                return true;
            }
        }
        return this.enabled;
    }

    protected boolean isSupported() {
        if (SdkManager.ConfigLoader.isInitialized()) {
            return SdkManager.ConfigLoader.hasSecondaryConfig();
        }
        return true;
    }

    private void reset() {
        StatisticsHelper.getInstance().remove(this.statisticBuilder);
        final Object adObj = this.adObject;
        runOnUi(new Runnable() {
            @Override
            public void run() {
                onLoadObject(adObj);
            }
        });
        this.state = StateDef.STATE_EXPIRED;
        this.adObject = null;
        this.listener = null;
        this.unitId = null;
        this.slotId = null;
        this.impressionLogged = false;
        this.closed = false;
        this.downloadFinished = false;
        this.downloadStarted = false;
        this.installLogged = false;
        this.activeLogged = false;
        this.tryPlayLogged = false;
        this.clicked = false;
        this.loadedTime = 0;
        cancelTimer();
    }

    private synchronized void cancelTimer() {
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
        }
    }

    @Override
    public void destroy() {
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        reset();
    }

    @Override
    public String getKey() {
        return getSdkName();
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder builder) {
        this.statisticBuilder = builder;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Object getValidAdObject() {
        if (!isCacheValid()) {
            destroy();
            return null;
        }
        return adObject;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public int getState() {
        return state;
    }

    @Override
    public void load(String unitId) {
        if (!checkEnabled()) {
            fail(StringDecoder.decode(StringFog.decrypt("")));
            return;
        }
        if (TextUtils.isEmpty(unitId)) {
            fail(StringDecoder.decode(StringFog.decrypt("")));
            return;
        }
        this.state = StateDef.STATE_LOADING;
        this.unitId = unitId;
        if (debug) {
            StringBuilder sb = new StringBuilder();
            sb.append(getSdkName()).append(StringDecoder.decode(StringFog.decrypt(""))).append(adKey).append(StringDecoder.decode(StringFog.decrypt("")));
            sb.append(this.unitId != null ? this.unitId : StringDecoder.decode(StringFog.decrypt(""))).append(StringDecoder.decode(StringFog.decrypt(""))).append(this.slotId);
            RLog.d(TAG, sb.toString());
        }
        this.requestStartTime = System.currentTimeMillis();
        cancelTimer();
        if (loadTimeoutMs > 0) {
            this.timeoutTimer = new Timer();
            try {
                this.timeoutTimer.schedule(new RefreshTimerTask(this), loadTimeoutMs);
            } catch (Throwable ignored) {
            }
        }
        runOnUi(new LoadTask(this));
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void bindListener(AdEventListener listener) {
        this.listener = listener;
    }

    protected void requestAd() {
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        onStatEvent(unitId, StringDecoder.decode(StringFog.decrypt("")));
        String scene = StringDecoder.decode(StringFog.decrypt("")), entry = StringDecoder.decode(StringFog.decrypt(""));
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(unitId).statistic(StringDecoder.decode(StringFog.decrypt("")));
            scene = statisticBuilder.serviceAdScene;
            entry = statisticBuilder.serviceFunEntry;
        }
        AdReporter.getInstance().reportRequest(scene, getSdkName(), unitId);
        if (listener != null) {
            listener.onAdRequest(this);
        }
    }

    protected void onAdLoaded(Object adObj) {
        if (state == StateDef.STATE_CANCELLED) {
            reset();
            return;
        }
        cancelTimer();
        this.impressionLogged = false;
        this.closed = false;
        this.downloadFinished = false;
        this.downloadStarted = false;
        this.installLogged = false;
        this.activeLogged = false;
        this.tryPlayLogged = false;
        this.clicked = false;
        this.loadedTime = System.currentTimeMillis();
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + adObj.getClass().getName() + "   " + unitId);
        }
        onStatEvent(unitId, StringDecoder.decode(StringFog.decrypt("")));
        String scene = StringDecoder.decode(StringFog.decrypt("")), entry = StringDecoder.decode(StringFog.decrypt(""));
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(unitId).addActionType(String.valueOf(getActionType())).statistic(StringDecoder.decode(StringFog.decrypt("")));
            scene = statisticBuilder.serviceAdScene;
            entry = statisticBuilder.serviceFunEntry;
            this.loadEndTime = System.currentTimeMillis();
            String costTime = formatCostTime(this.loadEndTime - this.requestStartTime);
            if (!TextUtils.isEmpty(costTime)) {
                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                        .addKeyValue(StringDecoder.decode(StringFog.decrypt("")), costTime)
                        .addKeyValue(StringDecoder.decode(StringFog.decrypt("")), StringDecoder.decode(StringFog.decrypt("")))
                        .statistic(StringDecoder.decode(StringFog.decrypt("")));
            }
        }
        AdReporter.getInstance().reportLoaded(scene, getSdkName(), unitId, getActionType());
        this.state = StateDef.STATE_LOADED;
        this.adObject = adObj;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    protected void fail(String reason) {
        if (state == StateDef.STATE_CANCELLED) {
            reset();
            return;
        }
        cancelTimer();
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + reason + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        onStatError(unitId, reason);
        if (statisticBuilder != null) {
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                    .addError(reason)
                    .addUnitId(unitId)
                    .addSdkName(getSdkName())
                    .statistic(StringDecoder.decode(StringFog.decrypt("")));
        }
        this.state = StateDef.STATE_FAILED;
        if (listener != null) {
            listener.onError(this, reason);
        }
    }

    protected void abort() {
        cancelTimer();
        fail(StringDecoder.decode(StringFog.decrypt("")));
        state = StateDef.STATE_CANCELLED;
    }

    protected void click() {
        if (clicked) {
            if (debug) {
                RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
            }
            return;
        }
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        onStatEvent(unitId, StringDecoder.decode(StringFog.decrypt("")));
        String scene = StringDecoder.decode(StringFog.decrypt("")), entry = StringDecoder.decode(StringFog.decrypt(""));
        if (statisticBuilder != null) {
            statisticBuilder.addActionType(String.valueOf(getActionType()));
            if (getChannelCode() == 120 || getChannelCode() == 122) {
                statisticBuilder.addKeyValue(StringDecoder.decode(StringFog.decrypt("")),
                        StringDecoder.decode(StringFog.decrypt(getActionType() == ActionTypeDef.ACTION_CLICK ? "" : "")));
            }
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                    .addShowCount()
                    .addShowCountReward()
                    .statistic(StringDecoder.decode(StringFog.decrypt("")));
            scene = statisticBuilder.serviceAdScene;
            entry = statisticBuilder.serviceFunEntry;
        }
        AdReporter.getInstance().reportClick(scene, getSdkName(), unitId, getActionType());
        if (!isCacheValid()) {
            onStatEvent(unitId, StringDecoder.decode(StringFog.decrypt("")));
        }
        this.state = StateDef.STATE_CLICKED;
        if (listener != null) {
            listener.onAdClicked(this);
        }
        this.clicked = true;
    }

    protected synchronized void onImpression() {
        if (impressionLogged) {
            if (debug) {
                RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
            }
            return;
        }
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        onStatEvent(unitId, StringDecoder.decode(StringFog.decrypt("")));
        this.state = StateDef.STATE_SHOWING;
        if (listener != null) {
            listener.onLoggingImpression(this);
        }
        String scene = StringDecoder.decode(StringFog.decrypt("")), entry = StringDecoder.decode(StringFog.decrypt(""));
        if (statisticBuilder != null) {
            statisticBuilder.addActionType(String.valueOf(getActionType()));
            if (getChannelCode() == 120 || getChannelCode() == 122) {
                statisticBuilder.addKeyValue(StringDecoder.decode(StringFog.decrypt("")),
                        StringDecoder.decode(getActionType() == ActionTypeDef.ACTION_CLICK ? StringFog.decrypt("") : StringFog.decrypt("")));
            }
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                    .addShowCount()
                    .addShowCountReward()
                    .statistic(StringDecoder.decode(StringFog.decrypt("")));
            scene = statisticBuilder.serviceAdScene;
            entry = statisticBuilder.serviceFunEntry;
            StatisticsHelper.getInstance().add(statisticBuilder.addShowCount());
        }
        AdReporter.getInstance().reportImpression(scene, getSdkName(), unitId, getActionType());
        impressionLogged = true;
    }

    protected void notifyRenderSuccess() {
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        if (listener != null) {
            listener.onRenderSuccess();
        }
    }

    protected void notifyVideoComplete() {
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        onStatEvent(unitId, StringDecoder.decode(StringFog.decrypt("")));
        this.state = StateDef.STATE_COMPLETE;
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    protected void notifySkippedVideo() {
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        onStatEvent(unitId, StringDecoder.decode(StringFog.decrypt("")));
        this.state = StateDef.STATE_SKIPPED;
        if (listener != null) {
            listener.onSkippedVideo();
        }
    }

    protected void notifyDownloadStart() {
        if (!clicked) return;
        if (downloadStarted) return;
        downloadStarted = true;
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        if (listener != null) {
            listener.onAdDownloadStart();
        }
    }

    protected void notifyDownloadFinished() {
        if (!clicked) return;
        if (downloadFinished) return;
        downloadFinished = true;
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        String scene = StringDecoder.decode(StringFog.decrypt("")), entry = StringDecoder.decode(StringFog.decrypt(""));
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(unitId);
            if (getChannelCode() == 120 || getChannelCode() == 122) {
                statisticBuilder.addKeyValue(StringDecoder.decode(StringFog.decrypt("")),
                        StringDecoder.decode(StringFog.decrypt(getActionType() == ActionTypeDef.ACTION_CLICK ? "" : "")));
            }
            statisticBuilder.statistic(StringDecoder.decode(StringFog.decrypt("")));
            scene = statisticBuilder.serviceAdScene;
            entry = statisticBuilder.serviceFunEntry;
        }
        AdReporter.getInstance().reportDownloadFinished(scene, getSdkName(), unitId, getActionType());
        if (listener != null) {
            listener.onAdDownloadFinished();
        }
    }

    protected void notifyInstall() {
        if (!clicked) return;
        if (installLogged) return;
        installLogged = true;
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        String scene = StringDecoder.decode(StringFog.decrypt("")), entry = StringDecoder.decode(StringFog.decrypt(""));
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(unitId).statistic(StringDecoder.decode(StringFog.decrypt("")));
            scene = statisticBuilder.serviceAdScene;
            entry = statisticBuilder.serviceFunEntry;
        }
        AdReporter.getInstance().reportInstall(scene, getSdkName(), unitId, getActionType());
        if (listener != null) {
            listener.onAdInstall();
        }
    }

    protected void notifyActive() {
        if (!clicked) return;
        if (activeLogged) return;
        activeLogged = true;
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(unitId).statistic(StringDecoder.decode(StringFog.decrypt("")));
        }
        if (listener != null) {
            listener.onAdActive();
        }
    }

    protected void notifyTryPlay() {
        if (!clicked) return;
        if (tryPlayLogged) return;
        tryPlayLogged = true;
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(unitId).statistic(StringDecoder.decode(StringFog.decrypt("")));
        }
        if (listener != null) {
            listener.onAdTryPlay();
        }
    }

    public void markPlayed() {
        state = StateDef.STATE_READY;
    }

    public boolean isClosed() {
        return impressionLogged || closed;
    }

    protected void close() {
        //先判断是否已关闭
        if (state != StateDef.STATE_CLOSED && state != StateDef.STATE_EXPIRED) {
            if (debug) {
                RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
            }
            state = StateDef.STATE_CLOSED;
            closed = true;
            if (listener != null && isClosed()) {
                listener.onAdClose(this);
            }
            if (statisticBuilder != null) {
                statisticBuilder.addActionType(String.valueOf(getActionType()));
                if (getChannelCode() == 120 || getChannelCode() == 122) {
                    statisticBuilder.addKeyValue(StringDecoder.decode(StringFog.decrypt("")),
                            StringDecoder.decode(StringFog.decrypt(getActionType() == ActionTypeDef.ACTION_CLICK ? "" : "")));
                }
                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                        .statistic(StringDecoder.decode(StringFog.decrypt("")));
            }
        }
    }

    protected void notifyDislike() {
        if (listener != null) {
            listener.onDislikeSelect();
        }
    }

    public final void bindViews(final View container, final View mediaView, final List<View> nonVideoChildren) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                onBindViews(container, mediaView, nonVideoChildren);
            }
        });
    }

    public final void bindViewsWithImage(final View container, final View mediaView, final ImageView imageView, final List<View> nonVideoChildren) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                onBindViewsWithImage(container, mediaView, imageView, nonVideoChildren);
            }
        });
    }

    public final void renderAd() {
        final Object adObj = adObject;
        runOnUi(new Runnable() {
            @Override
            public void run() {
                onAdObjectSet(adObj);
            }
        });
    }

    protected void onBindViews(View container, View mediaView, List<View> nonVideoChildren) {
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
    }

    protected void onBindViewsWithImage(View container, View mediaView, ImageView imageView, List<View> nonVideoChildren) {
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
    }

    protected void onAdObjectSet(Object adObj) {
        if (debug) {
            RLog.d(TAG, getSdkName() + StringDecoder.decode(StringFog.decrypt("")) + adKey + StringDecoder.decode(StringFog.decrypt("")) + unitId);
        }
    }

    protected abstract void onLoadObject(Object adObj);

    public void onStatEvent(String unitId, String event) {
    }

    public void onStatError(String unitId, String error) {
    }

    protected abstract void doLoad();

    /** Name of the ad network that serves this ad. */
    public abstract String getSdkName();

    /** Called each time the load timer fires, before the load is given up. */
    protected void onSelfAdaptationTick() {
    }

    public int getChannelCode() {
        return 0;
    }

    protected long getTimeoutMs() {
        return AD_TIMEOUT_MS; // 默认60分钟
    }

    public int getActionType() {
        return ActionTypeDef.ACTION_UNKNOWN;
    }

    public static String formatCostTime(long durationMs) {
        if (durationMs >= 0) {
            if (durationMs < 500L) {
                return StringDecoder.decode(StringFog.decrypt(""));
            }
            if (durationMs < 1000L) {
                return StringDecoder.decode(StringFog.decrypt(""));
            }
            if (durationMs < 2000L) {
                return StringDecoder.decode(StringFog.decrypt(""));
            }
            if (durationMs < 5000L) {
                return StringDecoder.decode(StringFog.decrypt(""));
            }
            if (durationMs < 10000L) {
                return StringDecoder.decode(StringFog.decrypt(""));
            }
            if (durationMs < 20000L) {
                return StringDecoder.decode(StringFog.decrypt(""));
            }
            return StringDecoder.decode(StringFog.decrypt(""));
        }
        return null;
    }

    //判断两个广告是否相同
    public boolean isSameAd(AdBase other) {
        if (this == other) return true;
        if (other == null) return false;
        if ((other instanceof NativeAdData) && (this instanceof NativeAdData)) {
            NativeAdData a = (NativeAdData) this;
            NativeAdData b = (NativeAdData) other;
            boolean sameTitle = TextUtils.equals(a.getTitle(), b.getTitle());
            boolean sameDesc = TextUtils.equals(a.getDescription(), b.getDescription());
            boolean sameImage = TextUtils.equals(a.getImageUrl(), b.getImageUrl());
            boolean sameIcon = TextUtils.equals(a.getIconUrl(), b.getIconUrl());
            boolean sameVideo = TextUtils.equals(a.getVideoUrl(), b.getVideoUrl());
            return sameTitle && sameDesc && sameImage && sameIcon && sameVideo;
        }
        return false;
    }

    public SceneStatistics.AdStatisticBuilder getStatisticBuilder() {
        return statisticBuilder;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateDef {
        int STATE_NONE = 0;
        int STATE_LOADING = 1;
        int STATE_FAILED = 2;
        int STATE_LOADED = 3;
        int STATE_SHOWING = 4;
        int STATE_CLICKED = 5;
        int STATE_CLOSED = 6;
        int STATE_CANCELLED = 7;
        int STATE_EXPIRED = 8;
        int STATE_READY = 9;
        int STATE_COMPLETE = 10;
        int STATE_SKIPPED = 11;
        int STATE_INSTALLING = 12;
        int STATE_INSTALLED = 13;
        int STATE_RESERVED = 14;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionTypeDef {
        int ACTION_UNKNOWN = -1;
        int ACTION_LOAD = 1;
        int ACTION_NONE = 2;
        int ACTION_SHOW = 3;
        int ACTION_CLICK = 4;
        int ACTION_CLOSE = 5;
    }
}
