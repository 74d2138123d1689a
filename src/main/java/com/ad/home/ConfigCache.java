package com.ad.home;

import android.content.Context;
import android.text.TextUtils;

import com.jaldeto.cybighero.StringFog;
import com.open.sdk.StatisticsUtils;
import com.open.sdk.TaskRunnable;
import com.selsabex.ComponentContext;
import com.selsabex.log.DLog;
import com.selsabex.log.RLog;
import com.selsabex.utils.DebugUtil;
import com.selsabex.utils.PhoneUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCache {
    private static final String logTag = CommonUtil.decode(StringFog.decrypt(""));
    private static final String cacheFileName = CommonUtil.decode(StringFog.decrypt(""));
    private static final String fallbackKey = CommonUtil.decode(StringFog.decrypt(""));
    private static final String statusKey = CommonUtil.decode(StringFog.decrypt(""));
    private static ConfigCache instance = new ConfigCache();
    private Map<String, ArrayList<ConfigItem>> cachedLists;
    private long lastUpdateTime = 0L;
    private boolean started;
    private String appKey;
    private static final long cacheTtlMillis = 8 * 3600 * 1000L;
    static ReentrantLock fetchLock = new ReentrantLock();

    private ConfigCache() {
    }

    public static ConfigCache getInstance() {
        return instance;
    }

    public synchronized void start(String appKey) {
        if (this.started) {
            return;
        }
        this.started = true;
        this.appKey = appKey;
        scheduleFetch();
    }

    public ArrayList<ConfigItem> getList(String key) {
        scheduleFetch();
        if (cachedLists == null) return null;
        return cachedLists.get(key);
    }

    public Iterator<ConfigItem> getIterator(String key) {
        ArrayList<ConfigItem> list = getList(key);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list.iterator();
    }

    private Map<String, ArrayList<ConfigItem>> parseResponse(String response) {
        Map<String, ArrayList<ConfigItem>> map = new HashMap<>();
        try {
            JSONObject root = new JSONObject(response);
            if (root.optInt(statusKey) != 200) {
                return map;
            }
            JSONObject data = root.optJSONObject(CommonUtil.decode(StringFog.decrypt("")));
            if (data == null) {
                return map;
            }
            JSONObject configs = data.optJSONObject(CommonUtil.decode(StringFog.decrypt("")));
            if (configs == null) {
                return map;
            }
            for (Iterator<String> iter = configs.keys(); iter.hasNext(); ) {
                String placementId = iter.next();
                JSONArray arr = configs.optJSONArray(placementId);
                if (arr == null || arr.length() < 1) {
                    continue;
                }
                ArrayList<ConfigItem> list = new ArrayList<>();
                for (int j = 0; j < arr.length(); ++j) {
                    ConfigItem item = ConfigItem.parseItem(arr.optJSONObject(j));
                    if (item == null) continue;
                    list.add(item);
                }
                Collections.sort(list);
                map.put(placementId, list);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return map;
    }

    protected void setCache(String responseJson) {
        cachedLists = parseResponse(responseJson);
    }

    private void scheduleFetch() {
        TaskRunnable.run(new CacheRefreshTask(this), 0L, 3);
    }

    final void refreshIfExpired() {
        String appKey = this.appKey;
        if (!TextUtils.isEmpty(appKey)) {
            long elapsed = System.currentTimeMillis() - lastUpdateTime;
            if (elapsed > cacheTtlMillis) {
                requestWithRetry(appKey, 3, false);
            }
        }
        if (lastUpdateTime == 0L) {
            loadFromFile();
        }
    }

    public void forceRefresh() {
        lastUpdateTime = 0L;
        scheduleFetch();
    }

    public Map<String, ArrayList<ConfigItem>> getCachedLists() {
        return cachedLists;
    }

    private void requestWithRetry(final String appKey, final int maxRetry, final boolean asyncPreload) {
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        FetchTask task = new FetchTask(this, 2, appKey, maxRetry);
        task.runSelfAdaptation();
    }

    private String readStream(InputStream inputStream, boolean legacyFormat) {
        String result = null;
        DataInputStream dis = null;
        try {
            dis = new DataInputStream(inputStream);
            // cache files begin with the time they were written
            if (!legacyFormat) {
                lastUpdateTime = dis.readLong();
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }
            result = bos.toString();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private void loadFromFile() {
        Context ctx = ComponentContext.getContext();
        File file = null;
        if (!TextUtils.isEmpty(cacheFileName)) {
            file = new File(ctx.getFilesDir(), cacheFileName);
        }
        FileInputStream fis = null;
        String content = null;
        boolean legacyFormat = true;
        try {
            if (file != null && file.exists()) {
                fis = new FileInputStream(file);
                StatisticsUtils.statistics(CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt("")), new String[]{CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt(""))});
                legacyFormat = false;
            } else {
                StatisticsUtils.statistics(CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt("")), new String[]{CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt(""))});
                fis = null;
            }
            content = readStream(fis, legacyFormat);
            content = CryptoUtils.decrypt(content);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (DebugUtil.isDebuggable() || AppComponents.configLoader.isInitialized()) {
                RLog.e(logTag, CommonUtil.decode(StringFog.decrypt("")) + ex.toString());
            }
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(content)) {
            setCache(content);
        }
    }

    synchronized void saveToFile(String responseJson, boolean andParse) {
        if (TextUtils.isEmpty(responseJson) || TextUtils.isEmpty(cacheFileName)) {
            return;
        }
        Context ctx = ComponentContext.getContext();
        File file = new File(ctx.getFilesDir(), cacheFileName);
        DataOutputStream dos = null;
        try {
            String encrypted = CryptoUtils.encrypt(responseJson);
            dos = new DataOutputStream(new FileOutputStream(file));
            lastUpdateTime = System.currentTimeMillis();
            dos.writeLong(lastUpdateTime);
            byte[] data = encrypted.getBytes();
            dos.write(data, 0, data.length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (andParse && !TextUtils.isEmpty(responseJson)) {
            setCache(responseJson);
        }
    }

    final String fetchFromNetwork(String appKey) {
        if (!NetworkChecker.isNetworkAvailable()) {
            return null;
        }
        Context ctx = ComponentContext.getContext();
        ApiClient client = new ApiClient();
        String postData = DeviceInfo.getDeviceInfo(ctx);
        String deviceId = PhoneUtil.getDeviceId(ctx);
        String output = client.postMapWithRetry(appKey, postData, deviceId);
        DLog.i(logTag, output);
        if (TextUtils.isEmpty(output)) {
            StatisticsUtils.statistics(CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt("")), new String[]{CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt(""))});
        } else {
            StatisticsUtils.statistics(CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt("")), new String[]{CommonUtil.decode(StringFog.decrypt("")), CommonUtil.decode(StringFog.decrypt(""))});
        }
        return output;
    }

    public static class ConfigItem implements Comparable {
        private int order;
        private String sdkName;
        private String unitId;

        @Override
        public int compareTo(Object obj) {
            ConfigItem rhs = (ConfigItem) obj;
            return this.compareByOrder(rhs);
        }

        public int getOrder() {
            return order;
        }

        public String getSdkName() {
            return sdkName;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setSdkName(String sdkName) {
            this.sdkName = sdkName;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public int compareByOrder(ConfigItem other) {
            Integer a = other.order;
            Integer b = order;
            return a.compareTo(b);
        }

        private static ConfigItem parseItem(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            ConfigItem item = new ConfigItem();
            item.order = obj.optInt(CommonUtil.decode(StringFog.decrypt("")));
            item.sdkName = obj.optString(CommonUtil.decode(StringFog.decrypt(""))).trim();
            item.unitId = obj.optString(CommonUtil.decode(StringFog.decrypt(""))).trim();
            return item;
        }

        @Override
        public String toString() {
            return CommonUtil.decode(StringFog.decrypt("")) + sdkName + CommonUtil.decode(StringFog.decrypt("")) + unitId + CommonUtil.decode(StringFog.decrypt("")) + order;
        }
    }
}
