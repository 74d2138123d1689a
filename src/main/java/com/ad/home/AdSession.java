package com.ad.home;

import android.view.View;

import java.util.List;

/**
 * A loaded native ad that SceneAdManager hands to its views: its texts and images, the views it
 * takes clicks on, and its release.
 */
class AdSession {
    final AdBase ad;

    AdSession(AdBase ad) {
        this.ad = ad;
    }

    private NativeAdData data() {
        return ad instanceof NativeAdData ? (NativeAdData) ad : null;
    }

    String getTitle() {
        return data() != null ? data().getTitle() : null;
    }

    String getDescription() {
        return data() != null ? data().getDescription() : null;
    }

    String getIconUrl() {
        return data() != null ? data().getIconUrl() : null;
    }

    String getImageUrl() {
        return data() != null ? data().getImageUrl() : null;
    }

    void bindView(View container, View closeView, List<View> clickViews) {
        ad.bindViews(container, closeView, clickViews);
    }

    void release() {
        ad.destroy();
    }
}
