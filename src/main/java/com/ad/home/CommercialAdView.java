package com.ad.home;

/**
 * Display settings of the SDK's full-screen ad views.
 */
class CommercialAdView {
    private static final CommercialAdView INSTANCE = new CommercialAdView();
    private boolean fullScreen;

    static CommercialAdView getInstance() {
        return INSTANCE;
    }

    void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
