package com.ad.home;

import android.app.Activity;
import android.view.ViewGroup;

import com.selsabex.util.SceneStatistics;

/**
 * One kind of ad that the AdLoadTimer can put in its container. A subclass asks its ad network
 * for the ad; the provider reports show, click and close, or asks for the next ad when there is
 * none.
 */
public abstract class AdProviderBase {

    public interface AdProviderListener {
        void onRequestNext();

        void onCancel();

        void onProviderShow(String typeKey, String freqKey);

        void onProviderClick(String typeKey, String freqKey);

        void onProviderClose();
    }

    protected Activity activity;
    protected AdProviderListener listener;
    protected SceneStatistics.AdStatisticBuilder statisticBuilder;
    protected ViewGroup container;

    protected AdProviderBase(Activity activity) {
        this.activity = activity;
    }

    /** The ad type name that the config's items use for this provider. */
    public abstract String getId();

    public void setListener(AdProviderListener listener) {
        this.listener = listener;
    }

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder statisticBuilder) {
        this.statisticBuilder = statisticBuilder;
    }

    public void load(String sdkAdId, long startTime, ViewGroup container) {
        this.container = container;
        request(sdkAdId, startTime);
    }

    /** Asks the ad network; ends in onShown or onNoAd. */
    protected abstract void request(String sdkAdId, long startTime);

    protected void onShown() {
        if (listener != null) {
            listener.onProviderShow(getId(), getId());
        }
    }

    protected void onNoAd(String reason) {
        if (statisticBuilder != null) {
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder).addError(reason).addSdkName(getId())
                    .statistic(getId());
        }
        if (listener != null) {
            listener.onRequestNext();
        }
    }

    public void destroy() {
        listener = null;
        activity = null;
        container = null;
    }
}
