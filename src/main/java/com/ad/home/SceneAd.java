package com.ad.home;

/**
 * A loaded full-screen ad that AdManager2 shows when asked.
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
