package com.ad.home;

import com.google.gson.Gson;
import com.jaldeto.cybighero.StringFog;

import java.util.HashMap;

class AdControllerListener extends AdListenerBase {

    final AdController host;

    AdControllerListener(AdController host) {
        this.host = host;
    }

    @Override
    public void onAdRequest(AdInfo adInfo) {
        super.onAdRequest(adInfo);
        // 记录广告请求时间
        if (adInfo != null) {
            if (host.requestTimes == null) {
                host.requestTimes = new HashMap<>();
            }
            host.requestTimes.put(adInfo.getAdKey(), System.currentTimeMillis());
            PreferenceUtils.getInstance().putString(host.requestTimesKey, new Gson().toJson(host.requestTimes));
        }
    }

    @Override
    public void onError(AdInfo adInfo, String error) {
        if (host.loadingDialog != null && host.loadingDialog.isShowing()) {
            host.loadingDialog.dismiss();
            host.resetState();
        }
    }

    @Override
    public void onAdLoaded(AdInfo adInfo) {
        host.isVideoAd = adInfo instanceof VideoAd;
        if (host.loadingDialog != null && host.loadingDialog.isShowing()) {
            host.loadingDialog.dismiss();
            AdController.showPendingAd(host, host.pendingKey, false);
        }
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        StringDecoder.decode(StringFog.decrypt(""));
        if (adInfo instanceof AdBase) {
            String adId = ((AdBase) adInfo).getAdKey();
            host.handleAdClick(adId);
        }
    }

    @Override
    public void onLoggingImpression(AdInfo adInfo) {
        PreferenceUtils.getInstance().putLong(host.lastShowKey, System.currentTimeMillis());
        int showCount = PreferenceUtils.getInstance().getInt(host.showCountKey, 0);
        PreferenceUtils.getInstance().putInt(host.showCountKey, ++showCount);
        StringDecoder.decode(StringFog.decrypt(""));
        if (adInfo instanceof AdBase) {
            String adId = ((AdBase) adInfo).getAdKey();
            host.recordImpression(adId);
        }
        if (adInfo instanceof VideoAd) {
            host.rewardEligible = ((VideoAd) adInfo).getVideoType() == 4;
        }
    }

    @Override
    public void onAdClose(AdInfo adInfo) {
        super.onAdClose(adInfo);
        if (host.videoCompleted) {
            host.finishAd();
        }
        host.clearAdState();
    }

    @Override
    public void onSkippedVideo() {}

    @Override
    public void onVideoComplete() {
        host.videoCompleted = true;
    }

    @Override
    public void onAdActive() {
        host.wasVideoAd = host.isVideoAd;
    }
}
