package com.ad.home;

/** An ad that brings its own finished view. */
public interface ViewAd {
    android.view.View getAdView();
}
