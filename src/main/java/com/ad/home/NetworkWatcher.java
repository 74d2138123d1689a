package com.ad.home;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import com.jaldeto.cybighero.StringFog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkWatcher {
    long lastTriggerTime = 0L;
    private final List<NetWorkStateListener> listeners = new CopyOnWriteArrayList<>();

    public interface NetWorkStateListener {
        void onNetWorkStateChange();
    }

    public void addNetWorkStateListener(NetWorkStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    static class InstanceHolder{
        private static NetworkWatcher INSTANCE = new NetworkWatcher();

        private InstanceHolder(){}
    }

    public static NetworkWatcher getInstance(){
        return InstanceHolder.INSTANCE;
    }

    private NetworkWatcher(){}

    public void register(Context ctx) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .build();
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(StringCodec.decode(StringFog.decrypt("")));
            connectivityManager.registerNetworkCallback(networkRequest, new ConnectivityCallback(this));
        }else{
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringCodec.decode(StringFog.decrypt("")));
            ctx.registerReceiver(new ConnectivityReceiver(this), filter);
        }
    }

    final void onConnectivityChanged(){
        for (NetWorkStateListener listener : listeners) {
            listener.onNetWorkStateChange();
        }
    }
}
