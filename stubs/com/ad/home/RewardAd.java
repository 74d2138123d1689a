package com.ad.home;

/**
 * Stand-in for an ad network's ad of this kind; its loads end as no fill (NetworkAdStandIn).
 */
public class RewardAd extends NetworkAdStandIn {
    public RewardAd(Object... networkArgs) {
    }
}
