/*
 * Background work on ThreadPool's shared pool, either at once or after a sleep on the pool thread.
 */
package com.open.sdk;

import com.selsabex.utils.thread.ThreadPool;

/**
 * A background task with a priority; runSelfAdaptation hands it to the worker pool.
 */
public abstract class TaskRunnable implements Runnable {
    protected final int priority;

    public TaskRunnable(int priority) {
        this.priority = priority;
    }

    /**
     * Runs this task on a pool thread with no delay.
     */
    public void runSelfAdaptation() {
        ThreadPool.runOnNonUIThread(this);
    }

    public static void run(final Runnable task, final long delayMs, int priority) {
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt ends the wait early and the task still runs; a negative delayMs
                    // makes sleep throw IllegalArgumentException, which is not caught, so the task
                    // does not run.
                    Thread.sleep(delayMs);
                } catch (InterruptedException ignored) {
                }
                task.run();
            }
        });
    }
}
