package com.ad.home;

/**
 * Stand-in for the ad networks' ads that AdManager's loaders add. The networks are not
 * rebuilt: each ad is keyed by its network's name when made, and every load ends as no fill
 * through AdBase's own failure path.
 */
public abstract class NetworkAdStandIn extends AdBase {
    protected NetworkAdStandIn() {
        adKey = getSdkName();
    }

    @Override
    protected void onLoadObject(Object adObj) {
    }

    @Override
    protected void doLoad() {
        fail("no fill");
    }

    @Override
    public String getSdkName() {
        return getClass().getSimpleName();
    }
}
