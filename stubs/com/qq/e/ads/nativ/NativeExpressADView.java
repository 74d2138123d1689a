/*
 * Stand-in for the GDT SDK's express native ad view: the real SDK is not served. Ad services are not
 * rebuilt; render() has no ad to draw.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }
}
