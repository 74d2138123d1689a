package com.ad.home;

/**
 * What an ad reports while it is requested, loaded and shown.
 */
public interface AdEventListener {
    void onAdRequest(AdInfo ad);

    void onAdLoaded(AdInfo ad);

    void onError(AdInfo ad, String error);

    void onAdClicked(AdInfo ad);

    void onLoggingImpression(AdInfo ad);

    void onAdClose(AdInfo ad);

    void onVideoComplete();

    void onSkippedVideo();

    void onAdDownloadStart();

    void onAdDownloadFinished();

    void onAdInstall();

    void onAdActive();

    void onAdTryPlay();

    void onRenderSuccess();

    void onDislikeSelect();
}
