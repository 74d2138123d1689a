package com.ad.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {

    @Test
    public void loadWithNoFillEndsInTheListenersError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] error = new String[1];
        final AdInfo[] loaded = new AdInfo[1];
        AdManager.AdLoader loader = new AdManager.AdLoader().addActivityAds(activity).setPlacement("scene");
        loader.setListener(new AdListenerBase() {
            @Override
            public void onAdLoaded(AdInfo ad) {
                loaded[0] = ad;
            }

            @Override
            public void onError(AdInfo ad, String e) {
                error[0] = e;
            }
        });
        loader.setAdKey("1001");
        AdManager.getInstance().loadAd(activity, loader);
        ShadowLooper.idleMainLooper();
        assertNotNull(error[0]);
        assertNull(loaded[0]);
    }
}
