package com.ad.home;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity in front, for ads that need an activity when they are given only a context.
 */
class ForegroundActivity {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    static void setCurrent(Activity activity) {
        current = new WeakReference<>(activity);
    }

    static Activity getCurrent() {
        return current.get();
    }
}
