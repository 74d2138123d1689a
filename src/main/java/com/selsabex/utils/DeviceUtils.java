/*
 * Reads the display density scale factor (1.0 at 160 dpi) and the width in pixels from the
 * context's DisplayMetrics.
 */
package com.selsabex.utils;

import android.content.Context;

public class DeviceUtils {
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
