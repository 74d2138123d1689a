/*
 * Full-screen ad for the game. InitAds stores the slot, placement, key and extra data.
 * LoadFullScreenAd asks AdManager for an activity ad, and LoadAndPlayTaskRunnable shows a loaded
 * ad at once or loads one and shows it when onAdLoaded arrives. isLoad and loadedAd track one ad
 * and are cleared when it closes, so the next show needs a new load.
 */
package com.jaldeto.cybighero;

import android.app.Activity;

import com.ad.home.AdBase;
import com.ad.home.AdInfo;
import com.ad.home.AdListenerBase;
import com.ad.home.AdManager;

/**
 * One full-screen ad of the game (video, pop-up or insertion): loaded through the SDK's
 * AdManager, shown when it is loaded.
 */
public class FullScreenAd {
    public boolean isLoad;
    public String lastError;
    int sceneType;
    Long adsId;
    String scene;
    String extraData;
    AdBase loadedAd;
    boolean playWhenLoaded;

    /**
     * The activity is not kept. Each load takes its own.
     */
    public void InitAds(Activity activity, int sceneType, Long adsId, String scene, String extraData) {
        this.sceneType = sceneType;
        this.adsId = adsId;
        this.scene = scene;
        this.extraData = extraData;
    }

    public void LoadFullScreenAd(Activity activity) {
        AdManager.AdLoader loader = new AdManager.AdLoader()
                .addActivityAds(activity)
                .setSlot(sceneType)
                .setPlacement(scene);
        loader.setListener(new AdListenerBase() {
            @Override
            public void onAdLoaded(AdInfo ad) {
                isLoad = true;
                loadedAd = (AdBase) ad;
                if (playWhenLoaded) {
                    play();
                }
            }

            @Override
            public void onError(AdInfo ad, String error) {
                // With isLoad false, the next LoadAndPlayTaskRunnable loads again even if an older
                // ad is still held.
                isLoad = false;
                lastError = error;
            }

            @Override
            public void onAdClose(AdInfo ad) {
                // A closed ad is used up, so it is dropped here.
                isLoad = false;
                loadedAd = null;
            }
        });
        loader.setAdKey(String.valueOf(adsId));
        AdManager.getInstance().loadAd(activity, loader);
    }

    /** Shows the ad when it is loaded, else loads it and shows it once it is. */
    public void LoadAndPlayTaskRunnable(Activity activity) {
        if (isLoad && loadedAd != null) {
            play();
        } else {
            // Set before loading, so that onAdLoaded plays the ad once it arrives.
            playWhenLoaded = true;
            LoadFullScreenAd(activity);
        }
    }

    private void play() {
        // Cleared first, so later plain loads only preload and do not show.
        playWhenLoaded = false;
        loadedAd.renderAd();
    }
}
