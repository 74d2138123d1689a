package com.ad.home;

import com.selsabex.ComponentContext;

public class ScreenUtils {
    public static boolean isLargeScreen() {
        return (ComponentContext.getContext().getResources().getConfiguration().screenLayout & 0xF) >= 3;
    }
}
