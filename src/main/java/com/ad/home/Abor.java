package com.ad.home;

import android.app.Activity;

/**
 * One of the SDK's own ad screens, known to AdManager.isAdActivity.
 */
public class Abor extends Activity {
    /** Opens this screen from another one. */
    public static void startActivity(Activity from) {
        from.startActivity(new android.content.Intent(from, Abor.class));
    }
}
