/*
 * Inflates the ad_native_view layout in a plain activity and checks that its root is a Bas that
 * finds its title, action and ad-choices views. With no ad loaded, setData on an empty Intent must
 * return false, no third-party ad is held, and destroy() must still run.
 */
package com.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import com.selsabex.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasTest {

    @Test
    public void inflatedViewFindsItsPartsAndRefusesAnIntentWithoutALoadedAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null parent the layout's root is the returned view, so the root itself must be a
        // Bas for the cast to succeed.
        Bas bas = (Bas) LayoutInflater.from(activity).inflate(R.layout.ad_native_view, null);
        assertNotNull(bas.getAdTitleView());
        assertNotNull(bas.getAdActionView());
        assertNotNull(bas.getAdChoicesContainerFrameLayout());
        assertFalse(bas.setData(new Intent()));
        assertNull(bas.getThirdPartyAd());
        bas.destroy();
    }
}
