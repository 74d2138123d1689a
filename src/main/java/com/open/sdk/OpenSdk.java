/*
 * Starts the SDK through init, which sets the application context, channel and app name and makes
 * HttpUploader the upload dispatcher's delegate. It then starts five parts through startPart, so a
 * RuntimeException in one does not stop the next. Next it sets up the model registry with the
 * given config ids. Last it uploads an activation bean filled from UploadInfoHolder, whose answer
 * reaches the caller's OnActiveCallBack. isCheckOpen reads a config model from the same registry
 * by the id stored with setCheckOpenId.
 */
package com.open.sdk;

import android.app.Application;
import android.util.Log;

import com.ad.home.AnalyticsManager;
import com.ad.home.ConfigCache;
import com.ad.home.ConfigModel;
import com.ad.home.HttpUploader;
import com.ad.home.ModelRegistry;
import com.ad.home.NetworkWatcher;
import com.ad.home.RemoteConfigManager;
import com.ad.home.SdkManager;
import com.ad.home.TimeManager;
import com.ad.home.UploadApi;
import com.ad.home.UploadDispatcher;
import com.ad.home.UploadInfoHolder;
import com.selsabex.ComponentContext;
import com.selsabex.service.bean.ActiveUploadBean;

import org.json.JSONObject;

/**
 * The SDK's start: statistics, uploads, network and time watching, the config cache and the
 * config models that the app asks for.
 */
public class OpenSdk {
    private static final String TAG = "OpenSdk";
    /**
     * Stays 0 until setCheckOpenId is called, so isCheckOpen looks up id 0 before then.
     */
    private static int checkOpenId;
    private static int activityCounts;

    /** Id of the config model that says whether the app's review switch is open. */
    public static void setCheckOpenId(int id) {
        checkOpenId = id;
    }

    /** Whether the config model set by setCheckOpenId is loaded and enabled. */
    public static boolean isCheckOpen() {
        ConfigModel.ConfigSnapshot config = ModelRegistry.getInstance().getConfig(checkOpenId, ConfigModel.class);
        // False both when no snapshot is registered for the id and when the snapshot is disabled.
        return config != null && config.isEnabled();
    }

    public static void setActivityCounts(int counts) {
        activityCounts = counts;
    }

    /** Starts one part; a part that fails is logged and the others still start. */
    private static void startPart(String name, Runnable part) {
        // Only RuntimeException is caught; an Error still propagates out of init and skips every
        // later step.
        try {
            part.run();
        } catch (RuntimeException e) {
            Log.w(TAG, name + " did not start", e);
        }
    }

    public static void init(final Application app, String appName, final boolean debug, final String sdkKey, String sdkAppId,
                            String adAppId, final String channel, String secret, final OnActiveCallBack callBack,
                            int... configIds) {
        // Set first, so code that reads ComponentContext later in init, such as
        // DebugUtil.isDebuggable, finds the application.
        ComponentContext.setContext(app);
        SdkManager.getInstance().setChannel(channel);
        UploadInfoHolder.setAppName(appName);
        // The delegate must be in place before uploadActive below.
        UploadDispatcher.getInstance().setDelegate(new HttpUploader());
        startPart("statistics", new Runnable() {
            public void run() {
                AnalyticsManager.init(app, debug, channel);
            }
        });
        startPart("network watch", new Runnable() {
            public void run() {
                NetworkWatcher.getInstance().register(app);
            }
        });
        startPart("time sync", new Runnable() {
            public void run() {
                TimeManager.getInstance().start();
            }
        });
        startPart("config cache", new Runnable() {
            public void run() {
                ConfigCache.getInstance().start(sdkKey);
            }
        });
        startPart("remote config", new Runnable() {
            public void run() {
                RemoteConfigManager.getInstance().start();
            }
        });
        // Not wrapped in startPart: an exception here leaves init before the activation is
        // uploaded.
        ModelRegistry.getInstance().init(appName, ModelRegistry.ALL_SCENES, configIds);

        ActiveUploadBean active = new ActiveUploadBean();
        UploadInfoHolder.fillUploadBean(active);
        UploadDispatcher.getInstance().uploadActive(active, new UploadApi.Callback() {
            @Override
            public void onSuccess(String response) {
                if (callBack != null) {
                    JSONObject json;
                    // An answer that is not a JSON object makes the constructor throw; the empty
                    // object then gives campaignId "" and values "{}". Example:
                    // {"campaignId":"c7"} calls activeSuccess("c7", "{}").
                    try {
                        json = new JSONObject(response);
                    } catch (Exception e) {
                        json = new JSONObject();
                    }
                    callBack.activeSuccess(json.optString("campaignId"), json.optString("values", "{}"));
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the callback is not called.
                Log.w(TAG, "activation not sent: " + error);
            }
        });
    }
}
