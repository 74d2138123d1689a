/*
 * Stand-in for the startup-task library: the real one is not served. It records the base context
 * and the start, and runs no tasks of its own.
 */
package com.www.startup;

import android.content.Context;

public class StartupManager {
    private static final StartupManager INSTANCE = new StartupManager();

    private Context baseContext;
    private boolean started;

    public static StartupManager getInstance() {
        return INSTANCE;
    }

    public void onAttachBaseContext(Context base) {
        baseContext = base;
    }

    public void start(Context context, boolean debug) {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
