package com.ad.home;

/**
 * A loaded full-screen ad that SceneAdManager shows when asked.
 */
class SceneAd {
    final AdBase ad;

    SceneAd(AdBase ad) {
        this.ad = ad;
    }

    void display() {
        ad.renderAd();
    }
}
