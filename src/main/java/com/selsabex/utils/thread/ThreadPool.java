/*
 * Holds one Handler on the main looper for UI tasks, with or without a delay, and one shared pool
 * for everything else.
 */
package com.selsabex.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static final Handler UI = new Handler(Looper.getMainLooper());
    /**
     * A cached pool starts new threads as needed with no upper bound and reuses idle ones.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void runUITask(Runnable task) {
        UI.post(task);
    }

    public static void runUITask(Runnable task, long delayMs) {
        UI.postDelayed(task, delayMs);
    }

    public static void runOnNonUIThread(Runnable task) {
        POOL.execute(task);
    }
}
