/*
 * Tests ConfigManager requests against a local HTTP server on a free port, which sdk.server points
 * to. An answer of "{}" with status 200 is expected to fail with a generic error. A failure must
 * not be cached, so a repeated request posts again. A port with nothing listening must give a
 * network error. The request helper waits for either callback while running the main looper.
 */
package com.ad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConfigRequestTest {

    /**
     * Returns the failure result, or null when onLoaded was called.
     */
    private RequestResult request(String name, boolean forceRefresh) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final RequestResult[] result = new RequestResult[1];
        Context context = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance(context).request(new RequestConfig(name, new ConfigCallback() {
            public void onLoaded(JSONObject data) {
                done.countDown();
            }

            public void onFailed(RequestResult r) {
                result[0] = r;
                done.countDown();
            }
        }).setSceneId(1).setIds(2).setForceRefresh(forceRefresh));
        // Waits at most 200 rounds of 100 ms, about 20 seconds, running main-looper tasks between
        // rounds so callbacks posted there can count down.
        for (int i = 0; i < 200 && !done.await(100, TimeUnit.MILLISECONDS); i++) {
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if neither callback arrived in time.
        assertEquals(0, done.getCount());
        return result[0];
    }

    /** A server that keeps each request body and answers every one without success. */
    private HttpServer unsuccessfulServer(final List<String> bodies) throws Exception {
        // Port 0 lets the system pick a free port; the address read below gives the real one.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Bodies are kept in arrival order on a list that can be written from the server's
            // thread.
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            byte[] answer = "{}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Every later request in the test goes to this server through sdk.server.
        System.setProperty("sdk.server", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    @Test
    public void requestPostsToTheServerAndAnUnsuccessfulAnswerFails() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = unsuccessfulServer(bodies);
        try {
            RequestResult result = request("posted", true);
            assertNotNull(result);
            assertEquals(RequestResult.TYPE_GENERIC_ERROR, result.getType());
            // setIds(2) must appear in the posted JSON as "ids":[2].
            assertTrue(bodies.get(0).contains("\"ids\":[2]"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anUnsuccessfulAnswerIsNotCachedSoTheNextRequestAsksAgain() throws Exception {
        // lastErrorTime is static on ConfigRequestTask and lasts across tests; it is reset to 0
        // here.
        ReflectionHelpers.setStaticField(ConfigRequestTask.class, "lastErrorTime", 0L);
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = unsuccessfulServer(bodies);
        try {
            assertEquals(RequestResult.TYPE_GENERIC_ERROR, request("cached", false).getType());
            assertEquals(RequestResult.TYPE_GENERIC_ERROR, request("cached", false).getType());
            // Both requests reached the server, so the first failed answer was not served from a
            // cache.
            assertEquals(2, bodies.size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableServerIsANetworkError() throws Exception {
        int port;
        // Opening and closing a socket yields a port with nothing listening, so the connection is
        // refused.
        try (ServerSocket closed = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        System.setProperty("sdk.server", "http://127.0.0.1:" + port);
        assertEquals(RequestResult.TYPE_NETWORK_ERROR, request("unreachable", true).getType());
    }
}
