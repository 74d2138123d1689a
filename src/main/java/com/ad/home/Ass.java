package com.ad.home;

import android.app.Activity;

/**
 * One of the SDK's own ad screens, known to AdManager.isAdActivity.
 */
public class Ass extends Activity {
}
