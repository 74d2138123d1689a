package com.ad.home;

/** An ad that provides an AdChoices mark. */
public interface AdChoicesProvider {
    android.graphics.Bitmap getAdChoicesBitmap();
}
