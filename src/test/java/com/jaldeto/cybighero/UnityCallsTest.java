/*
 * Drives the activity's game-facing calls under Robolectric and checks their effects through the
 * activity's private ad maps, the GrowingIO singleton, and the shadows of the activity and the
 * process. Ad work is finished by idling the main looper before ad state is read. The ad checks
 * expect every load to end in an error rather than a loaded ad.
 */
package com.jaldeto.cybighero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.collection.GrowingIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {

    /**
     * setup() runs create, start and resume, so each test gets a fresh, resumed activity.
     */
    private UnityPlayerActivity launch() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * Reads one ad from a private map field by reflection. T is inferred from the caller's
     * variable, so a wrong type fails only as a ClassCastException at the assignment; an id with
     * no entry gives null.
     */
    private static <T> T ad(UnityPlayerActivity activity, String dic, String id) {
        Map<String, T> ads = ReflectionHelpers.getField(activity, dic);
        return ads.get(id);
    }

    @Test
    public void fullScreenAdsLoadAndPlayToNoFill() {
        UnityPlayerActivity activity = launch();
        activity.PlayVideoAds("1001", "scene", "");
        activity.GetVideoAds("1001", "scene", "");
        activity.PlayPopUpAds("1002", "scene", "");
        activity.PlayInsertionAds("1003", "scene", "");
        // Runs the posted work so each load has ended before isLoad and lastError are read.
        ShadowLooper.idleMainLooper();
        // Each pair is a map field name and the id that the calls above used; a missing entry
        // would fail as a NullPointerException.
        for (String[] ad : new String[][] {{"videoAdsDic", "1001"}, {"popUpAdsDic", "1002"}, {"insertionAdsDic", "1003"}}) {
            FullScreenAd fullScreenAd = ad(activity, ad[0], ad[1]);
            assertFalse(fullScreenAd.isLoad);
            assertNotNull(fullScreenAd.lastError);
        }
    }

    @Test
    public void bannerIsHiddenAfterInitPlayShowsItAndCloseHidesIt() {
        UnityPlayerActivity activity = launch();
        // The width is held in a static field, so it is shared by every activity in the process.
        activity.SetBannerWidtch("320");
        assertEquals(320, UnityPlayerActivity._widtch.intValue());
        // The banner keeps the width passed here (300), not the 320 set above.
        activity.InitBannerAds("2001", "scene", "300");
        ShadowLooper.idleMainLooper();
        BannerAd banner = ad(activity, "bannerAdsDic", "2001");
        assertEquals(300, banner.width);
        assertEquals(View.GONE, banner.flAdContainer.getVisibility());
        // The container turns visible even though the load ends in an error, so visibility alone
        // does not show that an ad was filled.
        activity.PlayBannerAds("0", "2001", "scene", "300");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.flAdContainer.getVisibility());
        assertNotNull(banner.lastError);
        activity.CloseBannerAds("2001");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.flAdContainer.getVisibility());
        // Play and close-all are queued together, so once both run the close must leave the
        // container hidden.
        activity.PlayBannerAds("0", "2001", "scene", "300");
        activity.CloseAllBannerAds();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.flAdContainer.getVisibility());
    }

    @Test
    public void userIdVisitorAndEventsReachTheStatistics() throws Exception {
        UnityPlayerActivity activity = launch();
        GrowingIO gio = GrowingIO.getInstance();
        // These calls act on the GrowingIO singleton directly, so the user id and visitor are read
        // back without idling.
        activity.SendUserId("u1");
        assertEquals("u1", gio.getUserId());
        activity.ClearUserId();
        assertNull(gio.getUserId());
        activity.SetVisitor("{\"level\":3}");
        assertEquals(3, gio.getVisitor().getInt("level"));
        // An event is recorded as its id, a space and the attributes JSON, and it must be the
        // newest entry.
        activity.SendEvent("Win", "{\"stage\":2}");
        assertEquals("Win {\"stage\":2}", gio.getTrackedEvents().get(gio.getTrackedEvents().size() - 1));
        // No call in this test tracks ShowLogin, so it is expected from the launch; the event list
        // is process-wide.
        assertTrue(gio.getTrackedEvents().contains("ShowLogin"));
    }

    @Test
    public void restartStartsTheActivityInANewTaskAndKillsTheProcess() {
        UnityPlayerActivity activity = launch();
        // Restart must start an activity and no service.
        activity.RestartAPP();
        assertNull(shadowOf(activity).getNextStartedService());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        // Only these two flags are masked out, so any other flags on the intent do not fail the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals(activity.getPackageName(), started.getStringExtra("packageName"));
        // ShadowProcess records the kill instead of ending the JVM, which lets the test assert it.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
