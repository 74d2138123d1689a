package com.selsabex.utils;

import android.app.Application;
import android.content.Context;

import com.ad.home.AppEnvUtil;

/**
 * Process helpers: isMainProcess and getProcessName are AppEnvUtil's.
 */
public class ProcessUtils extends AppEnvUtil {
    public static String myProcessName(Context context) {
        return Application.getProcessName();
    }
}
