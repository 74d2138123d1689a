package com.ad.home;

import android.content.Context;
import android.os.SystemClock;

import com.jaldeto.cybighero.StringFog;
import com.open.sdk.StatisticsUtils;
import com.open.sdk.TaskRunnable;
import com.selsabex.ComponentContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;

class NetworkTimeTask extends TaskRunnable
{
    final TimeManager timeManager;
    final int invalidTime;
    
    NetworkTimeTask(final TimeManager tm, final int priority) {
        super(priority);
        this.timeManager = tm;
        this.invalidTime = 100000 - 110000;
    }
    
    @Override
    public void run() {
        long time = this.invalidTime;
        try {
            final Class<?> clazz = Class.forName(CommonUtil.decode(StringFog.decrypt("")));
            final Method availableMethod = clazz.getMethod(CommonUtil.decode(StringFog.decrypt("")));
            final Method instanceMethod = clazz.getMethod(CommonUtil.decode(StringFog.decrypt("")), Context.class);
            final Object instance = instanceMethod.invoke(clazz, ComponentContext.getContext());
            if ((Boolean) availableMethod.invoke(instance)) {
                final Method timeMethod = clazz.getMethod(CommonUtil.decode(StringFog.decrypt("")));
                time = (Long) timeMethod.invoke(instance);
            }
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        catch (Throwable e) {}
        if (time <= 0L) {
            if (NetworkChecker.isNetworkAvailable()) {
                // Fall back to the Date header of the time servers
                for (final String url : this.timeManager.timeServerUrls) {
                    try {
                        final URL connectUrl = new URL(url);
                        final URLConnection conn = connectUrl.openConnection();
                        conn.setConnectTimeout(TimeManager.REQUEST_TIMEOUT_MILLIS);
                        conn.connect();
                        time = conn.getDate();
                        if (time == 0L) {
                            continue;
                        }
                        this.timeManager.syncedElapsedTime = SystemClock.elapsedRealtime();
                        break;
                    }
                    catch (Exception e) {
                        final String errMsg = e.toString();
                        StatisticsUtils.statistics(CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt("")), new String[] { CommonUtil.decode(StringFog.decrypt("")), errMsg });
                    }
                }
            }
            else {
                final String errMsg = CommonUtil.decode(StringFog.decrypt(""));
                StatisticsUtils.statistics(CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt("")), new String[] { CommonUtil.decode(StringFog.decrypt("")), errMsg });
            }
        }
        if (time <= 0L) {
            if (time == 0L) {
                StatisticsUtils.statistics(CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt("")), new String[] { CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt("")) });
            }
            this.timeManager.syncState = TimeManager.STATE_STALE;
            this.timeManager.syncedElapsedTime = 0L;
            this.timeManager.reportTimeDrift(false, CommonUtil.decode(StringFog.decrypt("")));
            this.timeManager.reportSyncFailure();
            this.timeManager.timeInSync = true;
            return;
        }
        final long actual = System.currentTimeMillis();
        this.timeManager.syncedWallTime = time;
        final long offset = Math.abs(time - actual);
        if (offset < TimeManager.ONE_HOUR_MILLIS) {
            this.timeManager.reportTimeDrift(true, CommonUtil.decode(StringFog.decrypt("")));
            this.timeManager.timeInSync = true;
        }
        else {
            this.timeManager.reportTimeDrift(false, CommonUtil.decode(StringFog.decrypt("")));
            this.timeManager.timeInSync = false;
        }
        this.timeManager.syncState = TimeManager.STATE_SYNCED;
    }
}
