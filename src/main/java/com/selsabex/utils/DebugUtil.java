/*
 * Returns false until ComponentContext has a context; otherwise tests the FLAG_DEBUGGABLE bit of
 * the app's ApplicationInfo flags.
 */
package com.selsabex.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.selsabex.ComponentContext;

public class DebugUtil {
    public static boolean isDebuggable() {
        Context context = ComponentContext.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
