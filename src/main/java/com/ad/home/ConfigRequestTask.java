package com.ad.home;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.jaldeto.cybighero.StringFog;
import com.selsabex.strategy.http.HttpUtil;
import com.selsabex.utils.thread.ThreadPool;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * 配置请求任务，管理配置请求的完整流程
 */
public class ConfigRequestTask extends SafeTask implements HttpUtil.ResponseListener {

    private static final String tag = ConfigRequestTask.class.getName();
    private static final long cacheTtl = 4 * 3600 * 1000;
    private static Map<String, String> memoryCache = new WeakHashMap<>();
    private static long lastErrorTime = 0;
    RequestConfig config;
    private Context context;
    private String cacheKey;
    private boolean mainThread;

    public ConfigRequestTask(Context context, RequestConfig config) {
        this.context = context;
        this.config = config;
        this.cacheKey = config.getKey();
    }

    public void start() {
        if (config == null) {
            deliver(RequestResult.create(RequestResult.TYPE_GENERIC_ERROR,
                    StringCodec.decode(StringFog.decrypt(""))));
            return;
        }
        mainThread = Looper.myLooper() == Looper.getMainLooper();
        ThreadPool.runOnNonUIThread(this);
    }

    @Override
    public void onResponse(int code, String responseJson) {
        if (TextUtils.isEmpty(responseJson)) {
            deliver(RequestResult.create(RequestResult.TYPE_GENERIC_ERROR,
                    StringCodec.decode(StringFog.decrypt(""))));
            return;
        }
        // only a successful answer is kept for later requests
        if (!parseResponse(responseJson)) {
            return;
        }
        TimestampedString cacheEntry = new TimestampedString(
                System.currentTimeMillis(), responseJson);
        String cacheStr = cacheEntry.toString();
        memoryCache.put(cacheKey, cacheStr);
        PreferenceUtils.saveString(context, cacheKey,
                Base64.encodeToString(cacheStr.getBytes(), Base64.DEFAULT));
    }

    private boolean parseResponse(String responseBody) {
        try {
            JSONObject rootJson = new JSONObject(responseBody);
            boolean success = rootJson.optBoolean(StringCodec.decode(StringFog.decrypt("")), false);
            int errorCode = rootJson.optInt(StringCodec.decode(StringFog.decrypt("")), -1);
            String message = rootJson.optString(StringCodec.decode(StringFog.decrypt("")), "");
            if (errorCode == 200 && success) {
                JSONObject dataJson = rootJson.optJSONObject(StringCodec.decode(StringFog.decrypt("")));
                dataJson.put(StringCodec.decode(StringFog.decrypt("")), message);
                if (config != null && config.getCallback() != null) {
                    if (mainThread) {
                        ThreadPool.runUITask(
                                new JsonDispatchTask(this, dataJson));
                    } else {
                        config.getCallback().onLoaded(dataJson);
                    }
                }
                return true;
            } else {
                deliver(RequestResult.create(RequestResult.TYPE_GENERIC_ERROR,
                        StringCodec.decode(StringFog.decrypt("")) + errorCode));
            }
        } catch (Exception e) {
            deliver(RequestResult.create(RequestResult.TYPE_GENERIC_ERROR,
                    StringCodec.decode(StringFog.decrypt("")) + e.getMessage()));
        }
        return false;
    }

    @Override
    public void onError(int status, Throwable e) {
        lastErrorTime = System.currentTimeMillis();
        deliver(RequestResult.create(RequestResult.TYPE_NETWORK_ERROR,
                StringCodec.decode(StringFog.decrypt("")) + e.getMessage()));
    }

    public void deliver(RequestResult result) {
        if (config != null && config.getCallback() != null) {
            if (mainThread) {
                ThreadPool.runUITask(
                        new ResultDispatchTask(this, result));
            } else {
                config.getCallback().onFailed(result);
            }
        }
    }

    @Override
    protected void doWork() {
        synchronized (ConfigRequestTask.class) {
            if (!config.shouldSkipCache()) {
                String cached = memoryCache.get(cacheKey);
                if (TextUtils.isEmpty(cached)) {
                    String encoded = PreferenceUtils.getDefaultPrefs(context)
                            .getString(cacheKey, "");
                    String decoded = new String(
                            Base64.decode(encoded, Base64.DEFAULT));
                    memoryCache.put(cacheKey, decoded);
                    cached = decoded;
                }
                if (!TextUtils.isEmpty(cached)) {
                    TimestampedString ts = TimestampedString.parse(cached);
                    if (ts != null
                            && (System.currentTimeMillis()
                                    - ts.getTimestamp()) < cacheTtl) {
                        parseResponse(ts.getText());
                        return;
                    }
                }
                if (System.currentTimeMillis()
                        - lastErrorTime < 30 * 60 * 1000) {
                    deliver(RequestResult.create(RequestResult.TYPE_RATE_LIMITED,
                            StringCodec.decode(StringFog.decrypt(""))));
                    return;
                }
            }
            if (!NetworkChecker.isNetworkAvailable()) {
                deliver(RequestResult.create(RequestResult.TYPE_NO_NETWORK,
                        StringCodec.decode(StringFog.decrypt(""))));
                return;
            }
            ConfigManager.ensureLoaded();
            ConfigManager configManager = ConfigManager.from(context);
            HttpUtil httpUtil = new HttpUtil(configManager.getUrl(),
                    HttpUtil.RequestMethod.POST);
            httpUtil.setRequestCallback(new RequestCallback(context, config));
            httpUtil.setResponseListener(this);
            httpUtil.execute(mainThread);
        }
    }

    @Override
    protected void onFailure(Throwable e) {
        deliver(RequestResult.create(RequestResult.TYPE_GENERIC_ERROR,
                StringCodec.decode(StringFog.decrypt("")) + e.getMessage()));
    }

    @Override
    protected void onFinish() {
    }
}
