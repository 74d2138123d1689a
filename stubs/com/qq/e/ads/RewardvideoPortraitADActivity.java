/*
 * Stand-in for the GDT ad network SDK class of this name: the real SDK is not served. Ad services are
 * not rebuilt; this class only lets the project name it.
 */
package com.qq.e.ads;

public class RewardvideoPortraitADActivity extends android.app.Activity {
}
