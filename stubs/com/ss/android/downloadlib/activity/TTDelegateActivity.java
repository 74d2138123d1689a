/*
 * Stand-in for the Pangle download ad network SDK class of this name: the real SDK is not served. Ad services are
 * not rebuilt; this class only lets the project name it.
 */
package com.ss.android.downloadlib.activity;

public class TTDelegateActivity extends android.app.Activity {
}
