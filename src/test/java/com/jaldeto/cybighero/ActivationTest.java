/*
 * Checks the game's activation against a local server that records the bodies posted to
 * /upload/active and answers with campaign id c7. The test waits for UnityPlayerActivity.Channl to
 * take that id and for the upload to carry the game's app name. It then starts the activity and
 * expects c7 in a message sent to UnityPlayer. sdk.server points to the server for the whole class
 * and is cleared afterwards.
 */
package com.jaldeto.cybighero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private static HttpServer server;
    private static final List<String> uploads = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served; the answer's campaignId is the value the test expects in
        // Channl.
        server.createContext("/upload/active", exchange -> {
            uploads.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            byte[] answer = "{\"campaignId\":\"c7\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Set before any test runs, so uploads from the test's start go to this server.
        System.setProperty("sdk.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Clearing the property keeps this server's address out of later test classes.
        System.clearProperty("sdk.server");
    }

    @Test
    public void startUploadsTheActivationAndTheAnsweredCampaignIsTheGamesChannel() throws Exception {
        // Polls up to 100 times at 50 ms, about 5 seconds, for Channl to become c7.
        for (int i = 0; i < 100 && !"c7".equals(UnityPlayerActivity.Channl); i++) {
            Thread.sleep(50);
        }
        assertEquals("c7", UnityPlayerActivity.Channl);
        // The first recorded upload must carry the game's app name.
        assertTrue(uploads.get(0).contains("\"appname\":\"CyBigHero\""));
        // Cleared so the index below counts only messages sent while this activity starts.
        UnityPlayer.sentMessages.clear();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // The third message sent, at index 2, holds c7 as its third element.
        assertEquals("c7", UnityPlayer.sentMessages.get(2)[2]);
    }
}
