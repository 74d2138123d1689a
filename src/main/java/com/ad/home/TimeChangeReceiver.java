/*
 * Passes every broadcast it receives to one listener without checking the action. Which broadcasts
 * arrive depends on how it is registered.
 */
package com.ad.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the system's time and time-zone changes and tells its listener.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
    public interface TimeChangeListener {
        void onTimeChange();
    }

    private TimeChangeListener listener;

    public void setListener(TimeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast that arrives before setListener is dropped.
        if (listener != null) {
            listener.onTimeChange();
        }
    }
}
