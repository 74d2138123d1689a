package com.ad.home;

import android.app.Activity;

/**
 * Stand-in for the ad network behind the interstitial provider: the network is not rebuilt, so each
 * request ends as no fill.
 */
public class InterstitialAdProvider extends AdProviderBase {
    public InterstitialAdProvider(Activity activity) {
        super(activity);
    }

    @Override
    public String getId() {
        return "interstitial";
    }

    @Override
    protected void request(String sdkAdId, long startTime) {
        onNoAd("no fill");
    }
}
