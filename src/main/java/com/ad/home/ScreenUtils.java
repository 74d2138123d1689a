package com.ad.home;

import android.content.res.Configuration;

import com.selsabex.ComponentContext;

public class ScreenUtils {
    public static boolean isLargeScreen() {
        return (ComponentContext.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
