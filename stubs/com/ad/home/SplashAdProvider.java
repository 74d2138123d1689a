package com.ad.home;

import android.app.Activity;

/**
 * Stand-in for the ad network behind the splash provider: the network is not rebuilt, so each
 * request ends as no fill.
 */
public class SplashAdProvider extends AdProviderBase {
    public SplashAdProvider(Activity activity) {
        super(activity);
    }

    @Override
    public String getId() {
        return "splash";
    }

    @Override
    protected void request(String sdkAdId, long startTime) {
        onNoAd("no fill");
    }
}
