package com.jaldeto.cybighero;

import com.open.sdk.SdkServerStandIn;
import com.unity3d.player.UnityPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): the SDK server's stand-in on 127.0.0.1 with sdk.server pointed at
 * it, then UnityPlayerApplication and, once the activation is answered, UnityPlayerActivity.
 * Prints what the server received and each message the activity sends to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static SdkServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new SdkServerStandIn();
        System.setProperty("sdk.server", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("sdk.server");
    }

    @Test
    public void start() throws Exception {
        for (int i = 0; i < 100 && UnityPlayerActivity.Channl.isEmpty(); i++) {
            Thread.sleep(50);
        }
        UnityPlayer.sentMessages.clear();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        for (String request : server.getReceived()) {
            System.out.println("SDK server received: " + request);
        }
        for (String[] m : UnityPlayer.sentMessages) {
            System.out.println("UnitySendMessage(" + m[0] + ", " + m[1] + ", " + m[2] + ")");
        }
    }
}
