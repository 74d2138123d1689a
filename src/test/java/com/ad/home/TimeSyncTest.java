/*
 * Tests TimeManager syncing against a local time server. A raw socket answers with a Date two
 * hours ahead, so the sync succeeds but the local clock counts as out of sync while getCurrentTime
 * follows the server. A port with nothing listening leaves the state stale and the local clock in
 * use. The tests share the one TimeManager instance, so each waits for any running sync before
 * swapping the server list.
 */
package com.ad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {

    /** A sync ends by setting the state when it succeeds, and by setting timeInSync when it fails. */
    private void waitForSync(TimeManager tm) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 seconds, while a sync runs or is stale with
        // timeInSync not yet set.
        for (int i = 0; i < 200 && (tm.syncState == TimeManager.STATE_SYNCING || (tm.syncState == TimeManager.STATE_STALE && !tm.timeInSync)); i++) {
            Thread.sleep(50);
        }
    }

    private TimeManager syncWith(String url) throws Exception {
        TimeManager tm = TimeManager.getInstance();
        waitForSync(tm);
        // Replaces the whole URL list, so this sync asks only the given server.
        tm.getTimeServerUrls().clear();
        tm.getTimeServerUrls().add(url);
        tm.start();
        waitForSync(tm);
        return tm;
    }

    @Test
    public void clockTwoHoursBehindTheTimeServerIsOutOfSync() throws Exception {
        // Two hours is 2 × 3600000 ms ahead of this machine's clock.
        final long serverTime = System.currentTimeMillis() + 2 * 3600000L;
        // a raw answer: the JDK's HttpServer writes its own Date header
        final ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            // The Date header uses the HTTP date form in GMT.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            try (Socket socket = server.accept()) {
                // Reads the request once, up to 4096 bytes, before answering.
                socket.getInputStream().read(new byte[4096]);
                // 204 has no body; the Date header is what the sync reads.
                socket.getOutputStream().write(("HTTP/1.1 204 No Content\r\nDate: " + format.format(new Date(serverTime))
                        + "\r\nConnection: close\r\n\r\n").getBytes("US-ASCII"));
            } catch (Exception ignored) {
            }
        }).start();
        try {
            TimeManager tm = syncWith("http://127.0.0.1:" + server.getLocalPort() + "/");
            assertEquals(TimeManager.STATE_SYNCED, tm.syncState);
            // Two hours apart counts as out of sync, yet the sync itself succeeded.
            assertFalse(tm.isTimeInSync());
            // Within one minute of serverTime shows the current time now follows the server, not
            // the local clock.
            assertTrue(Math.abs(tm.getCurrentTime() - serverTime) < 60000L);
        } finally {
            server.close();
        }
    }

    @Test
    public void unreachableTimeServerLeavesTheLocalClock() throws Exception {
        int port;
        // The closed socket leaves a free port with no listener.
        try (ServerSocket closed = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        TimeManager tm = syncWith("http://127.0.0.1:" + port + "/");
        assertEquals(TimeManager.STATE_STALE, tm.syncState);
        // Within one minute of the local clock shows that no offset was applied.
        assertTrue(Math.abs(tm.getCurrentTime() - System.currentTimeMillis()) < 60000L);
    }
}
