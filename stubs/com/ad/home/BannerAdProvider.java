package com.ad.home;

import android.app.Activity;

/**
 * Stand-in for the ad network behind the banner provider: the network is not rebuilt, so each
 * request ends as no fill.
 */
public class BannerAdProvider extends AdProviderBase {
    public BannerAdProvider(Activity activity) {
        super(activity);
    }

    @Override
    public String getId() {
        return "banner";
    }

    @Override
    protected void request(String sdkAdId, long startTime) {
        onNoAd("no fill");
    }
}
