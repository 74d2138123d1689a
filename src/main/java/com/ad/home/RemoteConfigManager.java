package com.ad.home;

import android.text.TextUtils;

import com.jaldeto.cybighero.StringFog;
import com.open.sdk.StatisticsUtils;
import com.selsabex.log.RLog;
import com.selsabex.utils.DebugUtil;
import com.selsabex.utils.thread.ThreadPool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigManager {

    private static final String TAG = RemoteConfigManager.class.getSimpleName();

    public interface ConfigListener {
        void onChanged();

        void onFailed();
    }

    public interface ReadyCallback {
        void onReady();
    }

    private static RemoteConfigManager instance;
    private int retryCount = 0;
    private static final int MAX_RETRIES = 3;

    public String getRemoteKey() {
        return remoteKey;
    }


    private String remoteKey = "";
    private String remoteValue = "";
    private boolean enabled = true;
    private final Object lock = new Object();
    private List<ReadyCallback> pendingCallbacks = new ArrayList<>();
    private List<ConfigListener> listeners = new CopyOnWriteArrayList<>();


    private RemoteConfigManager() {
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }


    public void whenConfigReady(ReadyCallback callback) {
        if (TextUtils.isEmpty(remoteKey)) {
            pendingCallbacks.add(callback);
        } else {
            callback.onReady();
        }
    }

    public String getRemoteValue() {
        return remoteValue;
    }

    private void flushPendingCallbacks() {
        for (ReadyCallback cb : pendingCallbacks) {
            cb.onReady();
        }
        pendingCallbacks.clear();
    }

    public void addListener(ConfigListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConfigListener listener) {
        listeners.remove(listener);
    }

    private String requestUrl(String urlStr) throws IOException, JSONException {
        StringBuilder result = new StringBuilder();
        String resultStr = "";
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);

        int responseCode = conn.getResponseCode(); // 会抛出异常
        if (responseCode == HttpURLConnection.HTTP_OK) {
            BufferedReader reader = null;
            InputStream is = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is, StringCodec.decode(StringFog.decrypt(""))));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line).append("\n");
            }
            is.close();
            resultStr = result.toString();
            reader.close();
        } else {
            JSONObject json = new JSONObject();
            json.put(StringCodec.decode(StringFog.decrypt("")), responseCode);
            resultStr = json.toString();
        }
        conn.disconnect();
        return resultStr;
    }


    private boolean fetchPrimaryConfig() {
        String primaryUrl = "";
        String failReason = "";
        boolean success = false;
        try {
            String response = requestUrl(primaryUrl);
            if (!TextUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                String key = json.optString(StringCodec.decode(StringFog.decrypt("")), "").trim();
                String value = json.optString(StringCodec.decode(StringFog.decrypt("")), "").trim();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    remoteKey = key;
                    remoteValue = value;
                    success = true;
                } else {
                    int code = json.optInt(StringCodec.decode(StringFog.decrypt("")), -1);
                    failReason = StringCodec.decode(StringFog.decrypt("")) + code;
                }
            } else {
                failReason = StringCodec.decode(StringFog.decrypt(""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            failReason = e.toString();
        } catch (IOException e) {
            e.printStackTrace();
            failReason = e.toString();
        } catch (Exception e) {
            e.printStackTrace();
            failReason = e.toString();
        }
        reportResult(StringCodec.decode(StringFog.decrypt("")), remoteKey, failReason);
        return success;
    }

    private boolean fetchBackupConfig() {
        String backupUrl = "";
        String failReason = "";
        boolean success = false;

        try {
            String response = requestUrl(backupUrl);
            if (!TextUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                String key = json.optString(StringCodec.decode(StringFog.decrypt("")), "").trim();
                String value = json.optString(StringCodec.decode(StringFog.decrypt("")), "").trim();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    remoteKey = key;
                    remoteValue = value;
                    success = true;
                } else {
                    int code = json.optInt(StringCodec.decode(StringFog.decrypt("")), -1);
                    failReason = StringCodec.decode(StringFog.decrypt("")) + code;
                }
            } else {
                failReason = StringCodec.decode(StringFog.decrypt(""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            failReason = e.toString();
        } catch (IOException e) {
            e.printStackTrace();
            failReason = e.toString();
        } catch (Exception e) {
            e.printStackTrace();
            failReason = e.toString();
        }

        reportResult(StringCodec.decode(StringFog.decrypt("")), remoteKey, failReason);
        return success;
    }

    /** Fetches the remote config on a worker, from the primary and then the backup address, up to MAX_RETRIES times. */
    public void start() {
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                while (retryCount < MAX_RETRIES) {
                    retryCount++;
                    if (fetchPrimaryConfig() || fetchBackupConfig()) {
                        flushPendingCallbacks();
                        for (ConfigListener listener : listeners) {
                            listener.onChanged();
                        }
                        return;
                    }
                }
                for (ConfigListener listener : listeners) {
                    listener.onFailed();
                }
            }
        });
    }

    public void notifyReady() {

    }

    private void reportResult(String prefix, String key, String reason) {
        if (ConfigLoader.INSTANCE.isInitialized() || DebugUtil.isDebuggable()) {
            RLog.v(TAG, prefix + StringCodec.decode(StringFog.decrypt("")) + key + (!TextUtils.isEmpty(reason) ? StringCodec.decode(StringFog.decrypt("")) + reason : ""));
        }
        if (TextUtils.isEmpty(reason)) {
            StatisticsUtils.statistics(StringCodec.decode(StringFog.decrypt("")), StringCodec.decode(StringFog.decrypt("")), new String[]{prefix + StringCodec.decode(StringFog.decrypt("")), key});
        } else {
            StatisticsUtils.statistics(StringCodec.decode(StringFog.decrypt("")), StringCodec.decode(StringFog.decrypt("")), new String[]{prefix + StringCodec.decode(StringFog.decrypt("")), reason});
        }
    }
}
