package com.ad.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selsabex.ComponentContext;

/**
 * Whether the device is online, and the install channel sent with device info.
 */
class NetworkChecker {
    static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) ComponentContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static String getChannel(Context context) {
        return SdkManager.getInstance().getChannel();
    }
}
