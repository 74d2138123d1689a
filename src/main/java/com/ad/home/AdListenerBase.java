package com.ad.home;

/**
 * An AdEventListener that ignores every event; subclasses take the ones they need.
 */
public abstract class AdListenerBase implements AdEventListener {
    public void onAdRequest(AdInfo ad) {}

    public void onAdLoaded(AdInfo ad) {}

    public void onError(AdInfo ad, String error) {}

    public void onAdClicked(AdInfo ad) {}

    public void onLoggingImpression(AdInfo ad) {}

    public void onAdClose(AdInfo ad) {}

    public void onVideoComplete() {}

    public void onSkippedVideo() {}

    public void onAdDownloadStart() {}

    public void onAdDownloadFinished() {}

    public void onAdInstall() {}

    public void onAdActive() {}

    public void onAdTryPlay() {}

    public void onRenderSuccess() {}

    public void onDislikeSelect() {}
}
