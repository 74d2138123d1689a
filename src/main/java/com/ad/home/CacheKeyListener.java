package com.ad.home;

/**
 * Listener of one AdLoader's load: a loaded ad is cached under the loader's cache key, and
 * every event goes on to the loader's listener.
 */
class CacheKeyListener implements AdEventListener {
    final AdManager.AdLoader owner;

    CacheKeyListener(AdManager.AdLoader owner) {
        this.owner = owner;
    }

    public void onAdRequest(AdInfo ad) {
        if (owner.listener != null) owner.listener.onAdRequest(ad);
    }

    public void onAdLoaded(AdInfo ad) {
        AdManager.getInstance().put(owner.getCacheKey(), ad);
        if (owner.listener != null) owner.listener.onAdLoaded(ad);
    }

    public void onError(AdInfo ad, String error) {
        owner.state = 0;
        if (owner.listener != null) owner.listener.onError(ad, error);
    }

    public void onAdClicked(AdInfo ad) {
        if (owner.listener != null) owner.listener.onAdClicked(ad);
    }

    public void onLoggingImpression(AdInfo ad) {
        if (owner.listener != null) owner.listener.onLoggingImpression(ad);
    }

    public void onAdClose(AdInfo ad) {
        if (owner.listener != null) owner.listener.onAdClose(ad);
    }

    public void onVideoComplete() {
        if (owner.listener != null) owner.listener.onVideoComplete();
    }

    public void onSkippedVideo() {
        if (owner.listener != null) owner.listener.onSkippedVideo();
    }

    public void onAdDownloadStart() {
        if (owner.listener != null) owner.listener.onAdDownloadStart();
    }

    public void onAdDownloadFinished() {
        if (owner.listener != null) owner.listener.onAdDownloadFinished();
    }

    public void onAdInstall() {
        if (owner.listener != null) owner.listener.onAdInstall();
    }

    public void onAdActive() {
        if (owner.listener != null) owner.listener.onAdActive();
    }

    public void onAdTryPlay() {
        if (owner.listener != null) owner.listener.onAdTryPlay();
    }

    public void onRenderSuccess() {
        if (owner.listener != null) owner.listener.onRenderSuccess();
    }

    public void onDislikeSelect() {
        if (owner.listener != null) owner.listener.onDislikeSelect();
    }
}
