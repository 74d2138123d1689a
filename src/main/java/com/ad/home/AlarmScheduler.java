package com.ad.home;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.SparseArray;

import com.jaldeto.cybighero.StringFog;

/**
 * 定时器助手类
 * 提供两类定时器
 * 1. 执行一次，延时触发
 * 2. 间隔固定时间，可以选择每次检测是否够时间
 */

public class AlarmScheduler {
    private static final String TAG_PREFIX = StringCodec.decode(StringFog.decrypt(""));
    private static final String EXTRA_ALARM_ID = StringCodec.decode(StringFog.decrypt(""));
    public static final int INVALID_ID = -1;

    private Context context;
    private String action;

    private AlarmManager alarmManager = null;
    private SparseArray<AlarmTask> alarmTasks = new SparseArray<>();
    private AlarmReceiver receiver = null;

    public AlarmScheduler(Context context, String action) {
        this.context = context.getApplicationContext();
        this.alarmManager = (AlarmManager) this.context.getSystemService(StringCodec.decode(StringFog.decrypt("")));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 取消所有定时器
    public void cancelAll() {
        for (int i = 0; i < alarmTasks.size(); i++) {
            alarmManager.cancel(alarmTasks.valueAt(i).pendingIntent);
        }
        alarmTasks.clear();
    }

    // 创建延时定时器
    public void scheduleOnce(int alarmId, long delayMillis, boolean wakeUp, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringCodec.decode(StringFog.decrypt("")));
        }

        try {
            Intent intent = new Intent(action);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_ALARM_ID, alarmId);

            PendingIntent pIntent = PendingIntent.getBroadcast(context, alarmId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            final long triggerAtMillis = System.currentTimeMillis() + delayMillis;
            final int alarmType = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(alarmType, triggerAtMillis, pIntent);
            alarmTasks.put(alarmId, new AlarmTask(pIntent, callback, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建循环定时器
    public void scheduleRepeating(int alarmId, long delayMillis, long intervalMillis, boolean wakeUp, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringCodec.decode(StringFog.decrypt("")));
        }

        try {
            Intent intent = new Intent(action);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_ALARM_ID, alarmId);

            PendingIntent pIntent = PendingIntent.getBroadcast(context, alarmId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            final long triggerAtMillis = System.currentTimeMillis() + delayMillis;
            final int alarmType = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            alarmManager.set(alarmType, triggerAtMillis, pIntent);
            alarmTasks.put(alarmId, new AlarmTask(pIntent, callback, true, alarmType, intervalMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据上一次时间创建定时器
    public void scheduleRepeatingFromPrefs(SharedPreferences preferences, int alarmId, long delayMillis,
                                           long intervalMillis, boolean wakeUp, AlarmCallback callback) {
        long lastTriggerTime = preferences.getLong(buildPrefKey(alarmId), -1);
        if (lastTriggerTime != -1) {
            long gap = System.currentTimeMillis() - lastTriggerTime;
            delayMillis = intervalMillis - gap;
            if (delayMillis < 0) {
                delayMillis = 0;
            }
        }

        scheduleRepeating(alarmId, delayMillis, intervalMillis, wakeUp, callback);
    }

    // 记录定时器的当前时间
    public void recordAlarmTime(SharedPreferences preferences, int alarmId) {
        preferences.edit().putLong(buildPrefKey(alarmId), System.currentTimeMillis()).commit();
    }

    private String buildPrefKey(int alarmId) {
        return action.hashCode() + StringCodec.decode(StringFog.decrypt("")) + alarmId;
    }

    // 取消定时器
    public void cancelAlarm(int alarmId) {
        AlarmTask task = alarmTasks.get(alarmId);
        if (task != null) {
            alarmManager.cancel(task.pendingIntent);
            alarmTasks.remove(alarmId);
        }
    }

    // 是否存在定时器
    public boolean hasAlarm(int alarmId) {
        return alarmTasks.get(alarmId) != null;
    }

    class AlarmTask {
        PendingIntent pendingIntent;
        AlarmCallback callback;
        boolean repeating;
        int alarmType;
        long intervalMillis;

        AlarmTask(PendingIntent pIntent, AlarmCallback callback,
                  boolean repeating, int alarmType, long interval) {
            this.pendingIntent = pIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.alarmType = alarmType;
            this.intervalMillis = interval;
        }
    }

    class AlarmReceiver extends BroadcastReceiver {
        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (action.equals(intent.getAction())) {
                int alarmId = intent.getIntExtra(StringCodec.decode(StringFog.decrypt("")), INVALID_ID);
                AlarmTask task = alarmTasks.get(alarmId);
                if (task != null) {
                    if (task.repeating) {
                        try {
                            alarmManager.set(task.alarmType, System.currentTimeMillis() + task.intervalMillis,
                                    task.pendingIntent);
                        } catch (Exception e) {
                        }
                    } else {
                        alarmTasks.remove(alarmId);
                    }
                    task.callback.onAlarm(alarmId);
                }
            }
        }
    }

    public interface AlarmCallback {
        void onAlarm(int alarmId);
    }
}
