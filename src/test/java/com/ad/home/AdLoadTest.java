/*
 * Checks that AdManager loading with ad key 1001 asks each network from the config cache in list
 * order and, when none loads, ends in the listener's onError. The cache is filled by reflection
 * with two items, and the main looper is run so that posted work completes.
 */
package com.ad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {

    @After
    public void clearConfig() {
        // Clears the injected lists so later tests read the cache from a clean state.
        ReflectionHelpers.setField(ConfigCache.getInstance(), "cachedLists", null);
    }

    @Test
    public void loadAsksEachConfiguredNetworkInOrderThenEndsInTheListenersError() {
        // the two items that the cache file would give ad id 1001
        ArrayList<ConfigCache.ConfigItem> items = new ArrayList<>();
        // Each pair is a network name and its unit id, in the order they must be asked.
        for (String[] network : new String[][]{{"ActivityVideoAd", "unit-777"}, {"WebAd", "unit-778"}}) {
            ConfigCache.ConfigItem item = new ConfigCache.ConfigItem();
            item.setSdkName(network[0]);
            item.setUnitId(network[1]);
            items.add(item);
        }
        HashMap<String, ArrayList<ConfigCache.ConfigItem>> lists = new HashMap<>();
        lists.put("1001", items);
        // Replaces the cache's lists directly, with the key as text.
        ReflectionHelpers.setField(ConfigCache.getInstance(), "cachedLists", lists);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> asked = new ArrayList<>();
        final String[] error = new String[1];
        final AdInfo[] loaded = new AdInfo[1];
        AdManager.AdLoader loader = new AdManager.AdLoader().addActivityAds(activity).setPlacement("level_1");
        // addActivityAds registers four ad types for the activity.
        assertEquals(4, loader.getAdMap().size());
        loader.setListener(new AdListenerBase() {
            @Override
            public void onAdRequest(AdInfo ad) {
                asked.add(ad.getKey() + " " + ad.getUnitId());
            }

            @Override
            public void onAdLoaded(AdInfo ad) {
                loaded[0] = ad;
            }

            @Override
            public void onError(AdInfo ad, String e) {
                // The error must come only after both configured networks were asked.
                assertEquals(2, asked.size());
                error[0] = e;
            }
        });
        loader.setAdKey("1001");
        AdManager.getInstance().loadAd(activity, loader);
        // Runs the tasks posted to the main looper, so the request, error and load callbacks fire
        // before the asserts.
        ShadowLooper.idleMainLooper();
        // Order matters: the first item is asked before the second.
        assertEquals(Arrays.asList("ActivityVideoAd unit-777", "WebAd unit-778"), asked);
        assertNotNull(error[0]);
        assertNull(loaded[0]);
    }
}
