package com.ad.home;

/** An ad with its own AdChoices mark. */
public interface AdChoicesAd {
    android.graphics.Bitmap getAdChoicesBitmap();
}
