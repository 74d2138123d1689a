package com.ad.home;

import android.net.ConnectivityManager;
import android.net.Network;

class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    final NetworkWatcher owner;

    ConnectivityCallback(NetworkWatcher owner){
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        long now = System.currentTimeMillis();
        if (now - owner.lastTriggerTime > TimeConstants.FIVE_SECONDS_MILLIS) {
            owner.lastTriggerTime = now;
            owner.onConnectivityChanged();
        }
    }
}
