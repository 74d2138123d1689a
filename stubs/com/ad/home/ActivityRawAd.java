package com.ad.home;

/**
 * Stand-in for an ad network's ad of this kind; its loads end as no fill (NetworkAdStandIn).
 */
public class ActivityRawAd extends NetworkAdStandIn {
    public ActivityRawAd(Object... networkArgs) {
    }
}
