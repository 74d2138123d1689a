package com.ad.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver {

    final NetworkWatcher owner;

    ConnectivityReceiver(NetworkWatcher owner){
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long now = System.currentTimeMillis();
        if (now - owner.lastTriggerTime > TimeConstants.FIVE_SECONDS_MILLIS) {
            owner.lastTriggerTime = now;
            owner.onConnectivityChanged();
        }
    }
}
