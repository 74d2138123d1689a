/*
 * Application setup that runs once in each of the app's processes. It registers the context and
 * crash reporting in every process. Only in the main, daemon and channel processes does it then
 * start the startup manager, fill a map of entrance names to numeric values for the dialog
 * strategy config, and initialize OpenSdk with an activation callback that stores the campaign id
 * in UnityPlayerActivity.Channl. attachBaseContext hands the base context to the startup manager
 * before onCreate runs, and getProcessType picks the process kind from its name.
 */
package com.jaldeto.cybighero;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.open.sdk.OnActiveCallBack;
import com.open.sdk.OpenSdk;
import com.open.sdk.ad.AdProvider;
import com.open.sdk.ad.CommonDialogStrategyBean;
import com.tencent.bugly.crashreport.CrashInstance;
import com.selsabex.ComponentContext;
import com.selsabex.utils.ProcessUtils;
import com.www.startup.StartupManager;

import java.util.HashMap;

public class UnityPlayerApplication extends Application {
    /**
     * Entrance name to value map given to the dialog strategy config; it is filled only in the
     * processes that run the SDK setup.
     */
    HashMap<String, Long> sEntranceMap = new HashMap<>();
    public static final String PROCESS_NAME_DAEMON = "process2";
    public static final String PROCESS_NAME_DOWNLOAD = "filedownloader";
    public static final String PROCESS_NAME_LEAKCANARY = "leakcanary";
    public static final String PROCESS_NAME_CHANNEL = "channel";

    public static boolean isOpenAds = true;

    /**
     * Process kinds returned by getProcessType; only MAIN, DAEMON and CHANNEL lead to the SDK
     * setup below.
     */
    public static final int PROCESS_TYPE_UNKNOWN = -1;
    public static final int PROCESS_TYPE_MAIN = 0;
    public static final int PROCESS_TYPE_DAEMON = 2;
    public static final int PROCESS_TYPE_DOWNLOAD = 4;
    public static final int PROCESS_TYPE_LEAKCANARY = 5;
    public static final int PROCESS_TYPE_CHANNEL = 6;
    @Override
    public void onCreate() {
        super.onCreate();
        ComponentContext.setContext(this);
        // Runs before the process check, so crash reporting is set up in every process, including
        // the download and leakcanary ones.
        CrashInstance.it(this, "com.jaldeto.cybighero", UnityPlayerActivity.class,ProcessUtils.myProcessName(this));
        int processType = getProcessType();
        if (processType == PROCESS_TYPE_MAIN || processType == PROCESS_TYPE_DAEMON || processType == PROCESS_TYPE_CHANNEL) {
            StartupManager.getInstance().start(this, false);

            // Called when activation succeeds; the campaign id becomes the channel that the
            // activity later sends to Unity, and jsonValuesStr is ignored.
            OnActiveCallBack callBack = new OnActiveCallBack() {
                @Override
                public void activeSuccess(String campaignId, String jsonValuesStr) {
                    UnityPlayerActivity.Channl = campaignId;
                }
            };
            // The map must be fully filled before it is handed to setEntranceMap below.
            sEntranceMap.put("fm_Flush", 0x01L);
            sEntranceMap.put("fm_Speed", 0x02L);
            sEntranceMap.put("fm_Lucky", 0x04L);
            sEntranceMap.put("fm_Mission", 0x08L);
            sEntranceMap.put("fm_sign", 0x10L);
            sEntranceMap.put("fm_Redbag", 0x20L);
            sEntranceMap.put("fm_Scratch", 0x40L);
            sEntranceMap.put("fm_Bonus", 0x80L);
            sEntranceMap.put("fm_Welfae", 0x100L);
            sEntranceMap.put("fm_Order", 0x200L);
            sEntranceMap.put("fm_Comorder", 0x400L);
            sEntranceMap.put("fm_rewardone", 0x800L);
            sEntranceMap.put("fm_rewardtwo", 0x1000L);
            sEntranceMap.put("fm_rewardthree", 0x2000L);
            sEntranceMap.put("fm_rewardfour", 0x4000L);
            sEntranceMap.put("fm_rewardfive", 0x8000L);
            sEntranceMap.put("fm_reward6", 0x10000L);
            sEntranceMap.put("fm_reward7", 0x20000L);
            sEntranceMap.put("fm_reward8", 10000L);
            sEntranceMap.put("fm_reward9", 20000L);
            sEntranceMap.put("fm_video4", 0x80000L);
            sEntranceMap.put("fm_video6", 0x200000L);
            sEntranceMap.put("fm_video7", 0x400000L);
            sEntranceMap.put("fm_video8", 0x800000L);
            sEntranceMap.put("fm_video9", 30000L);

            sEntranceMap.put("fm_insterstitial", 0x1000000L);

            sEntranceMap.put("fm_Assart", 0x10000000L);
            CommonDialogStrategyBean.CommonDialogStrategyConfig.setEntranceMap(sEntranceMap);
            OpenSdk.setCheckOpenId(0xA4);
            // The activation callback is registered here, so Channl cannot change before this
            // call.
            OpenSdk.init(this, getString(R.string.app_name), true, "YOUR_SDK_KEY", "YOUR_SDK_APP_ID", "YOUR_AD_APP_ID", "1", "YOUR_SDK_SECRET", callBack, 0x9e, 0x9f, 0xa0, 0xa1, 0xa2, 0xa4, 0xaf);

            AdProvider.setIsMarketChannel(true);


        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The framework calls this before onCreate, so the startup manager gets the base context
        // ahead of StartupManager.start.
        StartupManager.getInstance().onAttachBaseContext(base);
    }

    /**
     * The exact package name means the main process; other names are matched by suffix in this
     * order, and the first match wins. An empty or null name gives PROCESS_TYPE_UNKNOWN.
     */
    public int getProcessType() {
        String processName = ProcessUtils.myProcessName(this);
        if (!TextUtils.isEmpty(processName)) {
            // Compared with a literal rather than getPackageName(), so this string must change
            // along with the package name.
            if (processName.equals("com.jaldeto.cybighero")) {
                return PROCESS_TYPE_MAIN;
            }
            if (processName.endsWith(PROCESS_NAME_DAEMON)) {
                return PROCESS_TYPE_DAEMON;
            }
            if (processName.endsWith(PROCESS_NAME_DOWNLOAD)) {
                return PROCESS_TYPE_DOWNLOAD;
            }
            if (processName.endsWith(PROCESS_NAME_LEAKCANARY)) {
                return PROCESS_TYPE_LEAKCANARY;
            }
            if (processName.endsWith(PROCESS_NAME_CHANNEL)) {
                return PROCESS_TYPE_CHANNEL;
            }
        }
        return PROCESS_TYPE_UNKNOWN;
    }
}
