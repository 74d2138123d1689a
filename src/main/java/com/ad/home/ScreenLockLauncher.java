/*
 * Starts a screen-lock activity in a new task and passes the lock type and the force flag as
 * extras.
 */
package com.ad.home;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the SDK's screen-lock ad screens.
 */
class ScreenLockLauncher {
    static final String EXTRA_TYPE = "screen_lock_type";
    static final String EXTRA_FORCE = "force_show";

    static void startActivity4ScreenLock(Context context, int type, boolean withAnimation, Class activityClass, boolean forceShow) {
        // A null class falls back to Abo.
        Intent intent = new Intent(context, activityClass != null ? activityClass : Abo.class);
        // NEW_TASK lets a context that is not an activity, such as a service or a receiver, start
        // the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!withAnimation) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_FORCE, forceShow);
        context.startActivity(intent);
    }
}
