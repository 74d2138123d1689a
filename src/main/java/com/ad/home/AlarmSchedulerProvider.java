package com.ad.home;

import android.content.Context;
import android.text.TextUtils;

import com.jaldeto.cybighero.StringFog;

import java.util.HashMap;

public class AlarmSchedulerProvider
{
    private static AlarmSchedulerProvider instance;
    private Context context;
    private static final String SEPARATOR = StringDecoder.decode(StringFog.decrypt(""));

    private HashMap<String, SharedAlarmScheduler> schedulers = new HashMap<String, SharedAlarmScheduler>();

    private AlarmSchedulerProvider(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public static AlarmSchedulerProvider getInstance(Context context)
    {
        if (null == instance)
        {
            instance = new AlarmSchedulerProvider(context);
        }
        return instance;
    }

    public SharedAlarmScheduler getScheduler(String action)
    {
        if (TextUtils.isEmpty(action))
        {
            return null;
        }

        synchronized (schedulers)
        {
            SharedAlarmScheduler scheduler = schedulers.get(action);
            if (null == scheduler)
            {
                scheduler = new SharedAlarmScheduler(context, context.getPackageName() + SEPARATOR + action);
                schedulers.put(action, scheduler);
            }

            return scheduler;
        }
    }
}
