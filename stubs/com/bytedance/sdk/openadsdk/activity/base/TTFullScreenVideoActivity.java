/*
 * Stand-in for the Pangle ad network SDK class of this name: the real SDK is not served. Ad services are
 * not rebuilt; this class only lets the project name it.
 */
package com.bytedance.sdk.openadsdk.activity.base;

public class TTFullScreenVideoActivity extends android.app.Activity {
}
