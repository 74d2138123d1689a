/*
 * Runs callbacks by id on AlarmManager alarms that all broadcast one action to a receiver
 * registered at construction. Each schedule call makes a broadcast PendingIntent keyed by the id,
 * sets one alarm, and stores the callback in a map by id. When the broadcast arrives, the receiver
 * looks up the id, sets the next alarm for a repeating entry or drops a one-shot one, and then
 * calls the callback. The map lives only in memory, so scheduleFromPreferences and saveAlarmTime
 * carry a repeating alarm's last fire time in preferences.
 */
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

public class SharedAlarmScheduler
{
    public interface AlarmCallback
    {
        void onAlarm(int id);
    }

    private Context context;
    private AlarmManager alarmManager;
    /**
     * Maps each id to its entry and is shared by the receiver and the schedule and cancel methods;
     * scheduling an id again replaces its entry.
     */
    private SparseArray<AlarmEntry> alarms;

    public static final int NO_ID = -1;

    private static final String TAG = StringDecoder.decode(StringFog.decrypt(""));
    private static final String EXTRA_ID = StringDecoder.decode(StringFog.decrypt(""));

    class AlarmEntry
    {
        PendingIntent pendingIntent;
        AlarmCallback callback;
        boolean repeating;
        int alarmType;
        long intervalMillis;

        AlarmEntry(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int alarmType, long intervalMillis)
        {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.alarmType = alarmType;
            this.intervalMillis = intervalMillis;
        }
    }


    class AlarmReceiver extends BroadcastReceiver
    {
        private AlarmReceiver()
        {
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Only broadcasts with this scheduler's action are handled. Ids with no entry are
            // ignored, such as cancelled ids or NO_ID, the default when the extra is missing.
            if (action.equals(intent.getAction()))
            {
                int id = intent.getIntExtra(StringDecoder.decode(StringFog.decrypt("")), NO_ID);
                AlarmEntry entry = alarms.get(id);
                if (null != entry)
                {
                    if (entry.repeating)
                    {
                        try
                        {
                            // Repeats are chained one-shot alarms, each set one interval from the
                            // current fire, so late delivery shifts every later fire. A failure to
                            // reschedule is swallowed and the callback still runs.
                            alarmManager.set(entry.alarmType, System.currentTimeMillis() + entry.intervalMillis, entry.pendingIntent);
                        }
                        catch (Exception e)
                        {
                        }
                    }
                    else
                    {
                        // A one-shot entry is removed before its callback runs, so isScheduled is
                        // false inside the callback and the callback can schedule the same id
                        // again.
                        alarms.remove(id);
                    }

                    entry.callback.onAlarm(id);
                }
            }
        }
    }

    private AlarmReceiver receiver = null;
    private String action;

    public SharedAlarmScheduler(Context context, String action) {
        alarms = new SparseArray<AlarmEntry>();
        // The application context keeps the receiver and the PendingIntents from holding on to an
        // activity.
        this.context = context.getApplicationContext();
        alarmManager = (AlarmManager)this.context.getSystemService(StringDecoder.decode(StringFog.decrypt("")));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        try {
            // From Android 13, a receiver registered at runtime must say whether it is exported;
            // here it is not exported. A failure to register is only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelAll()
    {
        // Cancels every stored PendingIntent through AlarmManager, then empties the map; alarms
        // with no entry are not touched.
        int size = alarms.size();
        for (int i = 0; i < size; i++)
        {
            AlarmEntry entry = alarms.valueAt(i);
            alarmManager.cancel(entry.pendingIntent);
        }
        alarms.clear();
    }

    public void scheduleAlarm(int id, long delay, boolean wakeup, AlarmCallback callback)
    {
        if (callback == null)
        {
            throw new IllegalArgumentException(StringDecoder.decode(StringFog.decrypt("")));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            // The id is the request code, so each id gets its own PendingIntent. With
            // FLAG_UPDATE_CURRENT, scheduling an existing id replaces its pending alarm and extras
            // instead of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            long triggerAtMillis = System.currentTimeMillis() + delay;
            int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // set is inexact, so the system may deliver the alarm later than triggerAtMillis.
            alarmManager.set(alarmType, triggerAtMillis, pendingIntent);

            // A one-shot entry stores zero for the type and interval; the receiver never reads
            // them because repeating is false.
            alarms.put(id, new AlarmEntry(pendingIntent, callback, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleRepeating(int id, long delay, long interval, boolean wakeup, AlarmCallback callback) {
        if (callback == null)
        {
            throw new IllegalArgumentException(StringDecoder.decode(StringFog.decrypt("")));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            long triggerAtMillis = System.currentTimeMillis() + delay;
            int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(alarmType, triggerAtMillis, pendingIntent);

            // The alarm type is kept so every later fire uses the same wakeup choice as the first.
            alarms.put(id, new AlarmEntry(pendingIntent, callback, true, alarmType, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleFromPreferences(SharedPreferences settings, int id, long delay, long interval, boolean wakeup, SharedAlarmScheduler.AlarmCallback callback)
    {
        // With no saved time, the given delay is used. Otherwise the delay is what remains of the
        // interval since the last saved fire, clamped at zero. For example, interval 3600000 with
        // the last fire 1000000 ms ago gives a delay of 2600000; with the last fire 4000000 ms ago
        // it gives -400000, which becomes 0 and fires at once.
        long lastAlarm = settings.getLong(getPreferenceKey(id), -1);

        if (lastAlarm != -1)
        {
            long elapsed = System.currentTimeMillis() - lastAlarm;
            delay = interval - elapsed;
            if (delay < 0)
            {
                delay = 0;
            }
        }

        scheduleRepeating(id, delay, interval, wakeup, callback);
    }

    public void saveAlarmTime(SharedPreferences settings, int alarmId)
    {
        // commit writes synchronously, so the time is on disk when this returns; nothing in this
        // class calls it, so fires are recorded only when the caller does.
        settings.edit().putLong(getPreferenceKey(alarmId), System.currentTimeMillis()).commit();
    }

    private String getPreferenceKey(int id)
    {
        // Keys combine the action's hash and the id, so schedulers with different actions keep
        // separate times in one file; actions with equal hashes share keys.
        return action.hashCode() + StringDecoder.decode(StringFog.decrypt("")) + id;
    }

    public void cancelAlarm(int id)
    {
        // Unknown ids are ignored; only an alarm that has a stored entry is cancelled.
        AlarmEntry entry = alarms.get(id);
        if (null != entry)
        {
            alarmManager.cancel(entry.pendingIntent);
            alarms.remove(id);
        }
    }

    public boolean isScheduled(int id) {
        // True only for ids in the map; a one-shot id turns false once it fires.
        return alarms.get(id) != null;
    }
}
