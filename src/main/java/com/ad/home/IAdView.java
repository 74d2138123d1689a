/*
 * Contract for a view that shows one native ad. It hands out the child views an ad binds to, takes
 * its data from an Intent, reports its touch and ad types, and releases the ad through destroy.
 */
package com.ad.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A view that shows one native ad: its parts, its data from an Intent, and its teardown.
 */
public interface IAdView {
    int getTouchType();

    void setDefaultImageResource(int defaultImage);

    int getAdType();

    boolean setData(Intent intent);

    void destroy();

    View getAdMediaView();

    ImageView getAdCoverImageView();

    String getAdCoverImageUri();

    View getLoadingView();

    ImageView getAdIconImageView();

    View getAdIconView();

    TextView getAdTitleView();

    TextView getAdDetailView();

    View getAdActionView();

    View getAdRatingBar();

    FrameLayout getAdChoicesContainerFrameLayout();

    ViewGroup getAdContentLayout();

    View getAdMarkImageView();

    AdBase getThirdPartyAd();
}
