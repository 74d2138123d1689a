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

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndActivitySendsDeviceInfoToTheGame() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UnityPlayerApplication);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        UnityPlayer.sentMessages.clear();
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertNotNull(activity);
        for (String[] m : UnityPlayer.sentMessages) {
            System.out.println("UnitySendMessage(" + m[0] + ", " + m[1] + ", " + m[2] + ")");
        }
        String[] first = UnityPlayer.sentMessages.get(0);
        assertEquals("Game", first[0]);
        assertEquals("GetDeviceId", first[1]);
        assertEquals("a1b2c3", first[2]);
    }
}
