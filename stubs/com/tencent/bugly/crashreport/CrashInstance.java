/*
 * Stand-in for the Bugly crash reporter: the real SDK is not served. It installs a handler that
 * logs an uncaught crash with the process it came from and hands it on to the handler before it.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashInstance {
    public static void it(Context context, String appId, Class<?> launcher, String processName) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("CrashInstance", appId + " crashed in " + processName, error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
