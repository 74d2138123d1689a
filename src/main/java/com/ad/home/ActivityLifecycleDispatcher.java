package com.ad.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ad.home.AnalyticsManager.ActivityLifecycleReceiver;
import com.jaldeto.cybighero.StringFog;
import com.selsabex.log.RLog;

/**
 * Activity生命周期分发器，主进程中记录页面状态，其他进程交由接收器处理
 */
final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (AppEnvUtil.isMainProcess(activity)) {
            if (AnalyticsManager.debugMode) {
                RLog.d(AnalyticsManager.logTag, StringCodec.decode(StringFog.decrypt("")) + activity.getComponentName());
            }
            PageTracker.getInstance().onCreated(activity);
        } else {
            ActivityLifecycleReceiver.sendLifecycleEvent(activity, ActivityLifecycleReceiver.EVENT_CREATED);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (AppEnvUtil.isMainProcess(activity)) {
            if (AnalyticsManager.debugMode) {
                RLog.d(AnalyticsManager.logTag, StringCodec.decode(StringFog.decrypt("")) + activity.getComponentName());
            }
            PageTracker.getInstance().onStarted(activity);
        } else {
            ActivityLifecycleReceiver.sendLifecycleEvent(activity, ActivityLifecycleReceiver.EVENT_STARTED);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ForegroundActivity.setCurrent(activity);
        Intent activityIntent = activity.getIntent();
        if (activityIntent != null
                && activityIntent.getBooleanExtra(StringCodec.decode(StringFog.decrypt("")), false)) {
            if (AnalyticsManager.debugMode) {
                RLog.d(AnalyticsManager.logTag, StringCodec.decode(StringFog.decrypt("")) + activity.getComponentName());
            }
        } else {
            if (AppEnvUtil.isMainProcess(activity)) {
                if (AnalyticsManager.debugMode) {
                    RLog.d(AnalyticsManager.logTag, StringCodec.decode(StringFog.decrypt("")) + activity.getComponentName());
                }
                PageTracker.getInstance().onResumed(activity);
            } else {
                ActivityLifecycleReceiver.sendLifecycleEvent(activity, ActivityLifecycleReceiver.EVENT_RESUMED);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intent activityIntent = activity.getIntent();
        if (activityIntent != null
                && activityIntent.getBooleanExtra(StringCodec.decode(StringFog.decrypt("")), false)) {
            if (AnalyticsManager.debugMode) {
                RLog.d(AnalyticsManager.logTag, StringCodec.decode(StringFog.decrypt("")) + activity.getComponentName());
            }
        } else {
            if (AppEnvUtil.isMainProcess(activity)) {
                if (AnalyticsManager.debugMode) {
                    RLog.d(AnalyticsManager.logTag, StringCodec.decode(StringFog.decrypt("")) + activity.getComponentName());
                }
                PageTracker.getInstance().onPaused(activity);
            } else {
                ActivityLifecycleReceiver.sendLifecycleEvent(activity, ActivityLifecycleReceiver.EVENT_PAUSED);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (AppEnvUtil.isMainProcess(activity)) {
            if (AnalyticsManager.debugMode) {
                RLog.d(AnalyticsManager.logTag, StringCodec.decode(StringFog.decrypt("")) + activity.getComponentName());
            }
            PageTracker.getInstance().onStopped(activity);
        } else {
            ActivityLifecycleReceiver.sendLifecycleEvent(activity, ActivityLifecycleReceiver.EVENT_STOPPED);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // 不处理
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (AppEnvUtil.isMainProcess(activity)) {
            if (AnalyticsManager.debugMode) {
                RLog.d(AnalyticsManager.logTag, StringCodec.decode(StringFog.decrypt("")) + activity.getComponentName());
            }
            PageTracker.getInstance().onDestroyed(activity);
        } else {
            ActivityLifecycleReceiver.sendLifecycleEvent(activity, ActivityLifecycleReceiver.EVENT_DESTROYED);
        }
    }
}
