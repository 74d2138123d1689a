package com.ad.home;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jaldeto.cybighero.StringFog;
import com.selsabex.ComponentContext;
import com.selsabex.log.RLog;
import com.selsabex.utils.DebugUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 埋点统计分析管理类
 */
public class AnalyticsManager {
    private static final String KEY_INSTALL_TIME = StringCodec.decode(StringFog.decrypt(""));

    public static final String TAG_SDK = StringCodec.decode(StringFog.decrypt(""));
    public static final String CHANNEL_ID = StringCodec.decode(StringFog.decrypt(""));
    public static final String CHANNEL_NAME = StringCodec.decode(StringFog.decrypt(""));
    public static final String CHANNEL_DESCRIPTION = StringCodec.decode(StringFog.decrypt(""));
    public static String logTag = StringCodec.decode(StringFog.decrypt(""));

    static boolean debugMode = DebugUtil.isDebuggable();
    private static long firstLaunchTime = 0;
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleDispatcher();

    /**
     * 埋点初始化。初始化过程中会针对 Android O 以上的版本创建一个高优先级的通知通道
     *
     * @param context      ：全局的 application
     * @param isDebug      ：是否开启调试模式
     * @param channelValue ：渠道号
     */
    public static void init(final Context context, final boolean isDebug, final String channelValue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringCodec.decode(StringFog.decrypt("")));
            NotificationChannel preChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
            if (preChannel == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(CHANNEL_DESCRIPTION);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }
        }
        GrowingIO.startWithConfiguration((Application) context,
                new Configuration()
                        .setDebugMode(isDebug)
                        .setTestMode(isDebug)
                        .setOAIDEnable(true)
                        .setChannel(channelValue));
        String visitorId = AppEnvUtil.getVisitorId();
        if (isDebugMode()) {
            RLog.i(logTag, StringCodec.decode(StringFog.decrypt("")) + visitorId);
        }
        GrowingIO.getInstance().setUserId(visitorId);

        debugMode = isDebug;
        registerLifecycleReceiver();
        recordInstallTime(context);

        Application applicationContext = (Application) context.getApplicationContext();
        applicationContext.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private static void registerLifecycleReceiver() {
        if (AppEnvUtil.isMainProcess(ComponentContext.getContext())) {
            IntentFilter intentFilter = new IntentFilter(StringCodec.decode(StringFog.decrypt("")));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ComponentContext.getContext().registerReceiver(new ActivityLifecycleReceiver(), intentFilter,
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                // only senders holding the app's own signature permission reach it
                ComponentContext.getContext().registerReceiver(new ActivityLifecycleReceiver(), intentFilter,
                        ComponentContext.getContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        }
    }

    private static void recordInstallTime(Context context) {
        firstLaunchTime = PreferenceUtils.getInstance().getLong(KEY_INSTALL_TIME, 0L);
        if (firstLaunchTime == 0) {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = null;
            try {
                pi = pm.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (pi != null) {
                firstLaunchTime = pi.firstInstallTime;
            }
            if (firstLaunchTime == 0) {
                firstLaunchTime = System.currentTimeMillis();
            }
            PreferenceUtils.getInstance().putLong(KEY_INSTALL_TIME, firstLaunchTime);
        }
    }

    /**
     * 是否是新用户。判断标准是首次安装后一天内
     */
    public static boolean isNewInstall() {
        return System.currentTimeMillis() - firstLaunchTime < (24 * 60 * 60 * 1000);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }


    public static void setDebugMode(boolean debugMode) {
        AnalyticsManager.debugMode = debugMode;
    }

    public static boolean isDebugEnabled() {
        return debugMode;
    }

    public static class LogUtil {
        public static void logVerbose(Context context, String eventName) {
            if (debugMode) {
                RLog.v(logTag, StringCodec.decode(StringFog.decrypt("")) + eventName);
            }
        }

        public static void logVerboseWithParams(Context context, String eventName, Map<String, String> map) {
            if (debugMode) {
                RLog.v(logTag, StringCodec.decode(StringFog.decrypt("")) + eventName + " " + (map != null ? map.toString() : StringCodec.decode(StringFog.decrypt(""))));
            }
        }

        public static void logEvent(Context context, String eventName, Map<String, String> map, int value) {
            if (debugMode) {
                RLog.v(logTag, StringCodec.decode(StringFog.decrypt("")) + eventName + " " + (map != null ? map.toString() : StringCodec.decode(StringFog.decrypt(""))) + StringCodec.decode(StringFog.decrypt("")) + value);
            }
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(StringCodec.decode(StringFog.decrypt("")), String.valueOf(value));
        }

        private static boolean isValidKey(String key) {
            if (TextUtils.isEmpty(key)) {
                if (debugMode) {
                    RLog.w(logTag, StringCodec.decode(StringFog.decrypt("")));
                }
                return false;
            }
            try {
                int length = key.trim().getBytes().length;
                if (length <= 0 || length > 128) {
                    if (debugMode) {
                        RLog.w(logTag, StringCodec.decode(StringFog.decrypt("")) + key);
                    }
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        private static String truncate(String content, int length) {
            try {
                if (!TextUtils.isEmpty(content)) {
                    content = content.trim();
                    if (content.length() > length) {
                        if (debugMode) {
                            RLog.w(logTag, StringCodec.decode(StringFog.decrypt("")) + length + StringCodec.decode(StringFog.decrypt("")) + content);
                        }
                        content = content.substring(0, length);
                    }
                }
            } catch (Exception e) {
                if (debugMode) {
                    e.printStackTrace();
                }
            }
            return content;
        }

        public static class EventBuilder {
            private Context context;
            private String eventName;
            private Map<String, String> map = null;

            public EventBuilder(Context context) {
                this.context = context;
            }

            public EventBuilder(Context context, String eventName) {
                this.context = context;
                this.eventName = eventName;
            }

            public EventBuilder setEventName(String eventName) {
                this.eventName = eventName;
                return this;
            }

            public EventBuilder addParam(String key, String value) {
                if (this.map == null) {
                    this.map = new HashMap<>();
                }
                key = truncate(key, 128);
                value = truncate(value, 256);
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    RLog.w(logTag, StringCodec.decode(StringFog.decrypt("")));
                } else {
                    map.put(key, value);
                }
                return this;
            }

            public void send() {
                if (!isValidKey(eventName)) {
                    return;
                }
                if (this.map == null) {
                    AnalyticsManager.LogUtil.logVerbose(context, eventName);
                } else {
                    AnalyticsManager.LogUtil.logVerboseWithParams(context, eventName, this.map);
                }
            }

            public void sendWithCount(int value) {
                if (!isValidKey(eventName)) {
                    return;
                }
                AnalyticsManager.LogUtil.logEvent(context, eventName, this.map, value);
            }
        }
    }

    /**
     * 接收通过广播转发的 Activity 生命周期事件，并分发给本进程的生命周期回调。
     * 发送方使用 sendLifecycleEvent。
     */
    static class ActivityLifecycleReceiver extends BroadcastReceiver {
        public static final String ACTION_LIFECYCLE = StringCodec.decode(StringFog.decrypt(""));
        public static final int EVENT_RESUMED = 1;
        public static final int EVENT_PAUSED = 2;
        public static final int EVENT_CREATED = 3;
        public static final int EVENT_STARTED = 4;
        public static final int EVENT_STOPPED = 5;
        public static final int EVENT_DESTROYED = 6;

        private static final String EXTRA_PACKAGE = StringCodec.decode(StringFog.decrypt(""));
        private static final String EXTRA_EVENT = StringCodec.decode(StringFog.decrypt(""));
        private static final String EXTRA_COMPONENT = StringCodec.decode(StringFog.decrypt(""));
        private static final String EXTRA_INTENT = StringCodec.decode(StringFog.decrypt(""));

        private ActivityLifecycleReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String packageName = intent.getStringExtra(EXTRA_PACKAGE);
            if (!TextUtils.equals(packageName, context.getPackageName())) return;


            int lifecycleEvent = intent.getIntExtra(EXTRA_EVENT, -1);
            ComponentName componentName = intent.getParcelableExtra(EXTRA_COMPONENT);
            Intent activityIntent = intent.getParcelableExtra(EXTRA_INTENT);
            if (lifecycleEvent == EVENT_RESUMED) {
                lifecycleCallbacks.onActivityResumed(buildActivity(componentName, activityIntent));
            } else if (lifecycleEvent == EVENT_PAUSED) {
                lifecycleCallbacks.onActivityPaused(buildActivity(componentName, activityIntent));
            } else if (lifecycleEvent == EVENT_CREATED) {
                lifecycleCallbacks.onActivityCreated(buildActivity(componentName, activityIntent), null);
            } else if (lifecycleEvent == EVENT_STARTED) {
                lifecycleCallbacks.onActivityStarted(buildActivity(componentName, activityIntent));
            } else if (lifecycleEvent == EVENT_STOPPED) {
                lifecycleCallbacks.onActivityStopped(buildActivity(componentName, activityIntent));
            } else if (lifecycleEvent == EVENT_DESTROYED) {
                lifecycleCallbacks.onActivityDestroyed(buildActivity(componentName, activityIntent));
            }
        }

        public static void sendLifecycleEvent(Activity activity, int event) {
            Intent intent = new Intent(ActivityLifecycleReceiver.ACTION_LIFECYCLE);
            intent.setPackage(activity.getPackageName());
            intent.putExtra(EXTRA_PACKAGE, activity.getPackageName());
            intent.putExtra(EXTRA_COMPONENT, activity.getComponentName());
            intent.putExtra(EXTRA_INTENT, activity.getIntent());
            intent.putExtra(EXTRA_EVENT, event);
            activity.sendBroadcast(intent);
        }

        private Activity buildActivity(ComponentName componentName, Intent intent) {
            Activity activity = new Activity();
            try {
                Field componentField = activity.getClass().getDeclaredField(StringCodec.decode(StringFog.decrypt("")));
                componentField.setAccessible(true);
                componentField.set(activity, componentName);
            } catch (Exception e) {
            }
            activity.setIntent(intent);
            return activity;
        }
    }
}
