/*
 * Stand-in for the Kuaishou ad network SDK class of this name: the real SDK is not served. Ad services are
 * not rebuilt; this class only lets the project name it.
 */
package com.kwad.sdk.api.proxy.app;

public class FeedDownloadActivity extends android.app.Activity {
}
