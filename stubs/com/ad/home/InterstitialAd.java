package com.ad.home;

/**
 * Stand-in for an ad network's ad of this kind; its loads end as no fill (NetworkAdStandIn).
 */
public class InterstitialAd extends NetworkAdStandIn {
    public InterstitialAd(Object... networkArgs) {
    }
}
