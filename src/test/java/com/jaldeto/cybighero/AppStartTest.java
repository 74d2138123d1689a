/*
 * Builds the activity under Robolectric and checks three behaviours: the app object is
 * UnityPlayerApplication and the first message sent to the game carries the device id, a WeChat
 * login with no WeChat shows a toast, and the check-open query answers false. Each test builds its
 * own activity, but UnityPlayer.sentMessages is a static list, so tests clear it before reading
 * it.
 */
package com.jaldeto.cybighero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndActivitySendsDeviceInfoToTheGame() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UnityPlayerApplication);
        // The ANDROID_ID is set before the activity is built, because setup() sends it to the
        // game; clearing the list right after makes index 0 this activity's first message.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        UnityPlayer.sentMessages.clear();
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertNotNull(activity);
        String[] first = UnityPlayer.sentMessages.get(0);
        assertEquals("Game", first[0]);
        assertEquals("GetDeviceId", first[1]);
        assertEquals("a1b2c3", first[2]);
    }

    @Test
    public void wechatLoginWithoutWechatShowsTheNotInstalledToast() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // The test expects no WeChat in the Robolectric environment, so the call ends in the toast
        // that ShadowToast reads back.
        activity.openWechatLogin("Login", "OnWechatCode");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkOpenIsFalseWhileItsConfigIsNotLoaded() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Cleared after setup, and the last entry is read, so only the answer to GetIsCheckOpen is
        // checked.
        UnityPlayer.sentMessages.clear();
        activity.GetIsCheckOpen();
        String[] last = UnityPlayer.sentMessages.get(UnityPlayer.sentMessages.size() - 1);
        assertEquals("SetIsCheckOpen", last[1]);
        assertEquals("false", last[2]);
    }
}
