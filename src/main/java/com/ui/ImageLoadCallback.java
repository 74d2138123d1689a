package com.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ad.home.ImageLoader;

/**
 * Result of one image load of a Bas: shows the image (ending the loading view for the cover),
 * or tries again up to the view's limit, and tells the view's listener.
 */
class ImageLoadCallback implements ImageLoader.Listener {
    final Bas owner;
    final Context context;
    final ImageView img;
    final String url;
    final ImageView.ScaleType type;
    final boolean isMaterial;
    final int redirect;
    final int clearId;

    ImageLoadCallback(Bas owner, Context context, ImageView img, String url, ImageView.ScaleType type,
                      boolean isMaterial, int redirect, int clearId) {
        this.owner = owner;
        this.context = context;
        this.img = img;
        this.url = url;
        this.type = type;
        this.isMaterial = isMaterial;
        this.redirect = redirect;
        this.clearId = clearId;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        if (bitmap == null) {
            owner.setNetworkUrlImage(url, img, type, isMaterial, redirect + 1, clearId);
            return;
        }
        if (type != null) {
            img.setScaleType(type);
        }
        if (isMaterial) {
            owner.stopLoading();
        }
        if (owner.mOnActionListener != null) {
            owner.mOnActionListener.onImageLoaded(img, true);
        }
    }
}
