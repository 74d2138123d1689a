package com.ad.home;

/**
 * Stand-in for an ad network's video ad; its loads end as no fill (NetworkAdStandIn).
 */
public class VideoAd extends NetworkAdStandIn {
    final int videoType;

    public VideoAd(int videoType, int width, int height) {
        this.videoType = videoType;
    }

    public int getVideoType() {
        return videoType;
    }
}
