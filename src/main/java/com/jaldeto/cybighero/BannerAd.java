/*
 * Banner ad for the game. InitBannerAd stores the slot, placement and key and adds a full-width
 * container at the bottom of the root view. LoadBannerAd asks AdManager for a sized ad, and
 * ShowAds binds the loaded ad into the container. SetShow toggles the container's visibility, and
 * once it is true the next successful load binds at once.
 */
package com.jaldeto.cybighero;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.home.AdBase;
import com.ad.home.AdInfo;
import com.ad.home.AdListenerBase;
import com.ad.home.AdManager;

import java.util.ArrayList;

/**
 * One banner of the game: a container at the bottom of the screen that shows an ad loaded
 * through the SDK's AdManager.
 */
public class BannerAd {
    public FrameLayout flAdContainer;
    public String lastError;
    Activity activity;
    int sceneType;
    Long adsId;
    String scene;
    int width;
    boolean show;
    AdBase loadedAd;

    public void InitBannerAd(Activity activity, int sceneType, Long adsId, String scene, String extraData, View root) {
        this.activity = activity;
        this.sceneType = sceneType;
        this.adsId = adsId;
        this.scene = scene;
        // Only the first call with a ViewGroup root adds a container. With any other root,
        // flAdContainer stays null and showing does nothing.
        if (flAdContainer == null && root instanceof ViewGroup) {
            flAdContainer = new FrameLayout(activity);
            ((ViewGroup) root).addView(flAdContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /**
     * The width is kept, so a later LoadBannerAd() reloads at the same width. It is 0 until one is
     * set.
     */
    public void LoadBannerAd(int width) {
        this.width = width;
        LoadBannerAd();
    }

    public void LoadBannerAd() {
        AdManager.AdLoader loader = new AdManager.AdLoader()
                .addSizedAds(activity, width, 0)
                .setSlot(sceneType)
                .setPlacement(scene);
        loader.setListener(new AdListenerBase() {
            @Override
            public void onAdLoaded(AdInfo ad) {
                loadedAd = (AdBase) ad;
                // The ad is bound at once only if SetShow(true) came first. Otherwise it waits for
                // ShowAds.
                if (show) {
                    ShowAds();
                }
            }

            @Override
            public void onError(AdInfo ad, String error) {
                // An older ad is cleared as well, so ShowAds after a failed reload shows nothing.
                loadedAd = null;
                lastError = error;
            }
        });
        // adsId becomes the key as text, so a null adsId gives "null".
        loader.setAdKey(String.valueOf(adsId));
        AdManager.getInstance().loadAd(activity, loader);
    }

    public void SetShow(boolean show) {
        this.show = show;
        if (flAdContainer != null) {
            flAdContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void ShowAds() {
        if (loadedAd != null && flAdContainer != null) {
            // The container serves as both the ad's root and its content view, with no extra
            // clickable views.
            loadedAd.bindViews(flAdContainer, flAdContainer, new ArrayList<View>());
        }
    }
}
