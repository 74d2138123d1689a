package com.ad.home;

/**
 * Takes the result of SceneAdManager's load: a native ad becomes its current ad, any other its
 * pending ad, and each event goes on to SceneAdManager's callback.
 */
class AdResultListener extends AdListenerBase {
    final SceneAdManager owner;

    AdResultListener(SceneAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(AdInfo ad) {
        if (ad instanceof NativeAdData) {
            owner.currentAd = new AdSession((AdBase) ad);
            owner.state = SceneAdManager.StateFlag.STATE_READY;
        } else {
            owner.pendingAd = new SceneAd((AdBase) ad);
            owner.state = SceneAdManager.StateFlag.STATE_SHOWING;
        }
        if (owner.listener != null) {
            owner.listener.onAdLoaded();
        }
    }

    @Override
    public void onError(AdInfo ad, String error) {
        if (owner.listener != null) {
            owner.listener.onAdFailed(error);
        }
    }

    @Override
    public void onLoggingImpression(AdInfo ad) {
        PreferenceUtils.getInstance().putLong(owner.timeKey, System.currentTimeMillis());
        PreferenceUtils.getInstance().putInt(owner.countKey, PreferenceUtils.getInstance().getInt(owner.countKey, 0) + 1);
        if (owner.listener != null) {
            owner.listener.onAdShow();
        }
    }

    @Override
    public void onAdClicked(AdInfo ad) {
        if (owner.listener != null) {
            owner.listener.onAdClicked();
        }
    }

    @Override
    public void onAdClose(AdInfo ad) {
        if (owner.listener != null) {
            owner.listener.onAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        if (owner.listener != null) {
            owner.listener.onAdReward();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (owner.listener != null) {
            owner.listener.onAdSkipped();
        }
    }
}
