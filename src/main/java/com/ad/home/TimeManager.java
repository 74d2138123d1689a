package com.ad.home;

import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.jaldeto.cybighero.StringFog;
import com.open.sdk.StatisticsUtils;
import com.selsabex.ComponentContext;
import com.selsabex.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeManager
{
    private static TimeManager instance;
    private static final String timeSourceTag = CommonUtil.decode(StringFog.decrypt(""));
    private static final String timeSourceTagAlt = CommonUtil.decode(StringFog.decrypt(""));
    static final int ONE_HOUR_MILLIS = 3600000;
    public static final int REQUEST_TIMEOUT_MILLIS = 30000;
    private static final String lastSyncDateKey = CommonUtil.decode(StringFog.decrypt(""));
    private static final String syncCountKey = CommonUtil.decode(StringFog.decrypt(""));
    private static String logTag;
    List<String> timeServerUrls;
    long syncedWallTime;
    long syncedElapsedTime;
    boolean timeInSync;
    static final int STATE_IDLE = 0;
    static final int STATE_SYNCING = 1;
    static final int STATE_STALE = 2;
    static final int STATE_SYNCED = 3;
    int syncState;
    private TimeChangeReceiver.TimeChangeListener timeChangeListener;
    private NetworkWatcher.NetWorkStateListener networkStateListener;
    private TimeChangeReceiver timeChangeReceiver;

    public static TimeManager getInstance() {
        if (instance == null) {
            instance = new TimeManager();
        }
        return instance;
    }

    private TimeManager() {
        this.timeServerUrls = new ArrayList<>();
        this.timeInSync = true;
        this.timeChangeListener = new TimeChangeHandler(this);
        this.networkStateListener = new NetworkChangeHandler(this);
        this.timeServerUrls.add(CommonUtil.decode(StringFog.decrypt("")));
        this.timeServerUrls.add(CommonUtil.decode(StringFog.decrypt("")));
    }
    
    public List<String> getTimeServerUrls() {
        return this.timeServerUrls;
    }
    
    public void start() {
        this.syncState = STATE_IDLE;
        this.syncedWallTime = 0L;
        this.syncedElapsedTime = 0L;
        (this.timeChangeReceiver = new TimeChangeReceiver()).setListener(this.timeChangeListener);
        final IntentFilter filter = new IntentFilter();
        filter.addAction(CommonUtil.decode(StringFog.decrypt("")));
        filter.addAction(CommonUtil.decode(StringFog.decrypt("")));
        ComponentContext.getContext().registerReceiver(this.timeChangeReceiver, filter);
        NetworkWatcher.getInstance().addNetWorkStateListener(this.networkStateListener);
        this.refreshState();
    }
    
    public boolean isTimeInSync() {
        if (this.syncState == STATE_STALE) {
            this.refreshState();
        }
        return this.timeInSync;
    }
    
    public long getCurrentTime() {
        if (this.syncState == STATE_STALE) {
            this.refreshState();
        }
        if (this.syncedWallTime != 0L && this.syncedElapsedTime != 0L) {
            final long now = SystemClock.elapsedRealtime();
            return this.syncedWallTime + (now - this.syncedElapsedTime);
        }
        return System.currentTimeMillis();
    }
    
    final void refreshState() {
        this.checkAutoTime();
        if (!this.timeInSync) {
            this.refreshNetworkTime();
        }
    }
    
    private boolean checkAutoTime() {
        int timeAuto = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            timeAuto = Settings.Global.getInt(ComponentContext.getContext().getContentResolver(), CommonUtil.decode(StringFog.decrypt("")), 0);
        }
        else {
            timeAuto = Settings.System.getInt(ComponentContext.getContext().getContentResolver(), CommonUtil.decode(StringFog.decrypt("")), 0);
        }
        if (timeAuto == 1) {
            this.reportAutoTimeStatus(true);
            this.timeInSync = true;
            this.syncState = STATE_SYNCED;
            if (NetworkChecker.isNetworkAvailable() && (this.syncedWallTime == 0L || this.syncedElapsedTime == 0L)) {
                this.syncedWallTime = System.currentTimeMillis();
                this.syncedElapsedTime = SystemClock.elapsedRealtime();
            }
        }
        else {
            this.reportAutoTimeStatus(false);
            this.timeInSync = false;
        }
        return this.timeInSync;
    }
    
    private void refreshNetworkTime() {
        if (this.syncState == STATE_SYNCING) {
            return;
        }
        if (this.syncedWallTime != 0L && this.syncedElapsedTime != 0L) {
            final long now = SystemClock.elapsedRealtime();
            final long actual = System.currentTimeMillis();
            final long expected = this.syncedWallTime + (now - this.syncedElapsedTime);
            if (Math.abs(expected - actual) < ONE_HOUR_MILLIS) {
                this.reportTimeDrift(true, CommonUtil.decode(StringFog.decrypt("")));
                this.timeInSync = true;
            }
            else {
                this.reportTimeDrift(false, CommonUtil.decode(StringFog.decrypt("")));
                this.timeInSync = false;
            }
            return;
        }
        this.syncState = STATE_SYNCING;
        new NetworkTimeTask(this, 2).runSelfAdaptation();
    }
    
    private void reportAutoTimeStatus(final boolean status) {
        StatisticsUtils.statistics(CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt("")), new String[] { CommonUtil.decode(StringFog.decrypt("")), String.valueOf(status) + CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt(""))
            , String.valueOf(status) + CommonUtil.decode(StringFog.decrypt("")) + SystemUtils.getCountry(ComponentContext.getContext()) });
    }
    
    final void reportTimeDrift(final boolean status, final String source) {
        StatisticsUtils.statistics(CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt("")), new String[] { CommonUtil.decode(StringFog.decrypt("")), String.valueOf(status) + CommonUtil.decode(StringFog.decrypt("")) + source, CommonUtil.decode(StringFog.decrypt(""))
            , String.valueOf(status) + CommonUtil.decode(StringFog.decrypt("")) + SystemUtils.getCountry(ComponentContext.getContext()) });
    }
    
    final void reportSyncFailure() {
        final long now = System.currentTimeMillis();
        final PreferenceUtils prefs = PreferenceUtils.getInstance();
        final long lastSyncDate = prefs.getLong(TimeManager.lastSyncDateKey, 0L);
        int syncCount = prefs.getInt(TimeManager.syncCountKey, 0);
        if (!DateUtils.isSameDay(lastSyncDate, now)) {
            syncCount = 0;
        }
        StatisticsUtils.statistics(CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt("")), new String[] { CommonUtil.decode(StringFog.decrypt("")), String.valueOf(syncCount += 1) });
        prefs.putLong(TimeManager.lastSyncDateKey, now);
        prefs.putInt(TimeManager.syncCountKey, syncCount);
    }
    
    static {
        logTag = TimeManager.class.getSimpleName();
    }
}
