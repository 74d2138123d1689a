package com.selsabex;

import android.content.Context;

/**
 * Holds the application context set at start, read by every part of the SDK.
 */
public class ComponentContext {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
