package com.ad.home;

/** A native ad whose content the view lays out itself. */
public interface NativeAdData {
    String getTitle();

    String getDescription();

    String getImageUrl();

    String getIconUrl();

    String getVideoUrl();

    android.view.View getMediaView();

    android.view.View getIconView();

    android.graphics.drawable.Drawable getCoverDrawable();

    android.graphics.drawable.Drawable getIconDrawable();

    void releaseMediaView(android.view.View view);

    void releaseActionView(android.view.View view);
}
