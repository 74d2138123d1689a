/*
 * Forwards to RLog only while DebugUtil.isDebuggable is true, so nothing is written before
 * ComponentContext holds a context.
 */
package com.selsabex.log;

import com.selsabex.utils.DebugUtil;

/**
 * Debug log: written only when the app is debuggable.
 */
public class DLog {
    public static void v(String tag, String msg) {
        if (DebugUtil.isDebuggable()) {
            RLog.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DebugUtil.isDebuggable()) {
            RLog.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DebugUtil.isDebuggable()) {
            RLog.w(tag, msg);
        }
    }
}
