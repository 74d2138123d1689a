package com.ad.home;

import android.app.Activity;

/**
 * Stand-in for the ad network behind the reward provider: the network is not rebuilt, so each
 * request ends as no fill.
 */
public class RewardAdProvider extends AdProviderBase {
    public RewardAdProvider(Activity activity) {
        super(activity);
    }

    @Override
    public String getId() {
        return "reward";
    }

    @Override
    protected void request(String sdkAdId, long startTime) {
        onNoAd("no fill");
    }
}
