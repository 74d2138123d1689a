/*
 * Stand-in for the Baidu ad network SDK class of this name: the real SDK is not served. Ad services are
 * not rebuilt; this class only lets the project name it.
 */
package com.baidu.mobads;

public class AppActivity extends android.app.Activity {
}
