package com.ad.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.Toast;

import com.jaldeto.cybighero.StringFog;
import com.open.sdk.StatisticsUtils;
import com.selsabex.ComponentContext;
import com.selsabex.log.DLog;
import com.selsabex.util.SceneStatistics;
import com.selsabex.utils.DebugUtil;
import com.selsabex.utils.ProcessUtils;
import com.selsabex.utils.thread.ThreadPool;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配置仓库。
 */
@SuppressWarnings("unused")
public class ModelRegistry {

    public static final int TYPE_INSTANT = 1;
    public static final int TYPE_DELAYED = 2;

    public static final int ALL_SCENES = 999;

    private static final String TAG = StringDecoder.decode(StringFog.decrypt(""));

    public static final String EXTRA_DATA = StringDecoder.decode(StringFog.decrypt(""));

    public static final String EXTRA_INDEX = StringDecoder.decode(StringFog.decrypt(""));

    private static ModelRegistry instance;

    private static final String PREFS_NAME = StringDecoder.decode(StringFog.decrypt(""));

    private static final String KEY_ITEMS = StringDecoder.decode(StringFog.decrypt(""));
    private static final String KEY_VERSION_FILTER = StringDecoder.decode(StringFog.decrypt(""));
    private static final String KEY_ENABLED = StringDecoder.decode(StringFog.decrypt(""));
    private static final String KEY_CHANNEL_FILTER = StringDecoder.decode(StringFog.decrypt(""));
    private static final String KEY_COUNTRY_FILTER = StringDecoder.decode(StringFog.decrypt(""));
    private static final String KEY_TIME_RANGE = StringDecoder.decode(StringFog.decrypt(""));
    private static final String KEY_WEIGHTED_ITEMS = StringDecoder.decode(StringFog.decrypt(""));
    private static final String KEY_WEIGHT = StringDecoder.decode(StringFog.decrypt(""));

    private static final long DEFAULT_TIMEOUT_MS = 300*1000L;

    private static final String KEY_PREFIX = StringDecoder.decode(StringFog.decrypt(""));

    private Set<Integer> requestedIds = new HashSet<>();//要请求的id
    private Map<Integer, Integer> propertyValues = new HashMap<>();//用户属性值
    private SoftReference<Map<String, String>> rawConfigCache = new SoftReference<>(null);//json缓存
    private SoftReference<SparseArray<ModelBase>> configCache = new SoftReference<>(null);//ModelBase的缓存

    private long sessionTime;//配置生效的会话时间

    private String sceneName;//请求名
    private int sceneId;//场景id

    private Context context;
    boolean loading = false;

    public static ModelRegistry getInstance() {
        if (instance == null) {
            synchronized (ModelRegistry.class) {
                if (instance == null) {
                    instance = new ModelRegistry();
                }
            }
        }
        return instance;
    }

    private ModelRegistry() {
        context = ComponentContext.getContext();
    }

    public void init(String sceneName, int sceneId, int... refreshIds) {
        this.sceneName = sceneName;
        this.sceneId = sceneId;
        addRequestedIds(refreshIds);
        ThreadPool.runOnNonUIThread(new RefreshStarter(this));
    }

    private String buildConfigKey(int id) {
        return KEY_PREFIX + id;
    }

    public int parseConfigId(String key) {
        String idStr = key.replace(KEY_PREFIX, "");
        try {
            return Integer.parseInt(idStr);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void updateSessionTime(long time) {
        this.sessionTime = time;
    }

    public void addRequestedIds(int... ids) {
        if(ids ==null||ids.length==0){
            return;
        }
        for (int id : ids) {
            requestedIds.add(id);
        }
    }

    private synchronized void fetchConfigs(boolean forceRefresh, int... ids) {
        // 上次请求还没回来呢，不重复请求了
        if(!forceRefresh&&this.loading){
            return;
        }
        UploadInfoHolder.setAbTest("");
        this.loading = true;

        DLog.v(TAG, StringDecoder.decode(StringFog.decrypt("")));
        requestConfigs(new ConfigResponseHandler(this, ids),forceRefresh, ids);
    }

    /**
     * 预加载所有配置
     */
    public void refreshConfigs() {
        fetchRequestedConfigs(false);
    }

    /**
     * 预加载所有配置
     * @param forceRefresh true 时即使上次请求未返回也重新请求
     */
    public void fetchRequestedConfigs(boolean forceRefresh) {
        if(requestedIds.size()==0){
            return;
        }
        int[] ids=new int[requestedIds.size()];
        int index=0;
        for (int scene : requestedIds) {
            ids[index]=scene;
            index++;
        }
        fetchConfigs(forceRefresh,ids);
    }

    /**
     * 在指定sceneName场景获取指定scene对应的ModelBase
     */
    public void requestConfigs(ConfigCallback handler,boolean forceRefresh, int... ids) {
        requestConfigsForScene(sceneId,handler,forceRefresh,ids);
    }

    public void requestConfigsForScene(int sceneId,ConfigCallback handler,boolean forceRefresh,int... ids) {
        if(TextUtils.isEmpty(sceneName)||ids==null||ids.length==0){
            return;
        }
        if (!ProcessUtils.isMainProcess(ComponentContext.getContext())) {
            return;
        }
        RequestConfig requestConfig = new RequestConfig(sceneName,handler)
                .setSceneId(sceneId)
                .setIds(ids)
                .setForceRefresh(forceRefresh);
        ConfigManager.getInstance(context).request(requestConfig);
    }

    /**
     * 已废弃，调用即抛出异常
     */
    @Deprecated
    public ModelBase getLegacyConfig(int scene) {
        try {
            throw new Exception(StringDecoder.decode(StringFog.decrypt("")));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    void applyConfigResponse(JSONObject object, SparseBooleanArray sceneResults) {
        String version = object.optString(StringDecoder.decode(StringFog.decrypt("")), "");
        StringBuilder builder = new StringBuilder();
        propertyValues.clear();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!key.startsWith(KEY_PREFIX)) {
                // it is not a model config
                continue;
            }
            try {
                JSONObject jsonObject = object.optJSONObject(key);
                if (jsonObject == null) {
                    continue;
                }

                jsonObject.put(StringDecoder.decode(StringFog.decrypt("")), version);
                String value = jsonObject.toString();
                cacheConfig(key, value, true);
                int configScene = Integer.parseInt(key.substring(KEY_PREFIX.length()));

                //广播通知监听的组件
                sendConfigBroadcast(configScene, value);

                JSONArray items = jsonObject.optJSONArray(KEY_ITEMS);
                if (items == null || items.length() == 0) {
                    // items is empty
                    sceneResults.put(configScene, false);
                    continue;
                }
                sceneResults.put(configScene, true);//json处理没出错，认为这个场景拉取是成功的
                jsonObject.optInt(StringDecoder.decode(StringFog.decrypt("")));
                int modelId = jsonObject.optInt(StringDecoder.decode(StringFog.decrypt("")));
                JSONObject itemConfig = items.optJSONObject(0);
                if (itemConfig != null) {
                    itemConfig.optInt(StringDecoder.decode(StringFog.decrypt("")));
                }
                StatisticsUtils.updateUserProperty(StringDecoder.decode(StringFog.decrypt("")) + configScene,
                        String.valueOf(modelId));
                propertyValues.put(configScene, modelId);
                builder.append(configScene)
                        .append(StringDecoder.decode(StringFog.decrypt("")))
                        .append(modelId)
                        .append(StringDecoder.decode(StringFog.decrypt("")));

            } catch (Exception e) {
                e.printStackTrace();
                if (DebugUtil.isDebuggable() || AppComponents.instance.isInitialized()) {
                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (!TextUtils.isEmpty(builder)) {
            UploadInfoHolder.setAbTest(builder.toString());
            ModelRegistry.getInstance().updateSessionTime(AppComponents.getInstance().getSessionStartTime());
        }
    }


    private void reportPropertyValues() {
        for (Map.Entry<Integer, Integer> entry : propertyValues.entrySet()) {
            Integer scene = entry.getKey();
            Integer value = entry.getValue();
            StatisticsUtils.updateUserProperty(StringDecoder.decode(StringFog.decrypt("")) + scene,
                    String.valueOf(value));
        }
    }

    /**
     * 根据权重选择配置，只保留一项配置
     */
    private void selectWeightedItem(JSONObject config) {
        try {
            JSONArray rootConfigs = config.optJSONArray(KEY_ITEMS);
            if (rootConfigs == null || rootConfigs.length() == 0) {
                return;
            }
            JSONObject selected = (JSONObject) rootConfigs.get(0);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(selected);
            config.put(KEY_ITEMS, jsonArray);

            // always use first config.
            for (int i = 1; i < rootConfigs.length(); i++) {
                JSONObject current = rootConfigs.optJSONObject(i);
                if (current == null || current.length() == 0) {
                    continue;
                }
                // check if it is in the place to show or not
                if (!matchesFilters(current)) {
                    continue;
                }
                //在后面的json中找到符合场景的，就把它写进selected的json中
                for (Iterator<String> it = current.keys(); it.hasNext(); ) {
                    String subKey = it.next();
                    // 覆盖selected中的同名字段
                    selected.put(subKey, current.opt(subKey));
                }
                //获取所有权重数据，随机得到一个数，选中后退出
                JSONArray weightedItems = current.optJSONArray(KEY_WEIGHTED_ITEMS);
                if (weightedItems == null || weightedItems.length() <= 0) {
                    return;
                }
                int weightBase = 0;
                // 0~99
                int random = (int) (Math.random() * 100);
                for (int j = 0; j < weightedItems.length(); j++) {
                    JSONObject weightedItem = weightedItems.optJSONObject(j);
                    if (weightedItem == null || weightedItem.length() == 0) {
                        continue;
                    }
                    weightBase = weightBase + weightedItem.optInt(KEY_WEIGHT);
                    if (weightBase > random) {
                        for (Iterator<String> it = weightedItem.keys(); it.hasNext(); ) {
                            String subKey = it.next();
                            if (subKey.equals(KEY_WEIGHT)) {
                                continue;
                            }
                            selected.put(subKey, weightedItem.opt(subKey));
                        }
                        return;
                    }
                }
                return;
            }
        } catch (Exception e) {
            if (DebugUtil.isDebuggable() || AppComponents.instance.isInitialized()) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * 检查Item是否满足app支持的version
     * 条件包括：版本，渠道，是否是新用户，活跃时间，地区
     */
    private boolean matchesFilters(JSONObject config) {
        try {
            String versionFilter = config.optString(KEY_VERSION_FILTER).trim();
            boolean isNewUser = config.optBoolean(KEY_ENABLED, true);
            String channelFilter = config.optString(KEY_CHANNEL_FILTER).trim();
            String countryFilter = config.optString(KEY_COUNTRY_FILTER).trim();
            String activeDays = config.optString(KEY_TIME_RANGE).trim();

            if (!TextUtils.isEmpty(versionFilter)
                    && !matchesNumericRange(versionFilter, AppComponents.getInstance().getVersionCode(), false)) {
                return false;
            }

            boolean hasInstallSource = AppComponents.getInstance().hasChannel();
            if (!isNewUser && hasInstallSource) {
                return false;
            }

            if (isNewUser && !matchesTagList(channelFilter, AppComponents.getInstance().getChannel())) {
                return false;
            }

            //地区
            if (!matchesTagList(countryFilter, RegionDetector.getCountry())) {
                return false;
            }

            //活跃时间
            if (!TextUtils.isEmpty(activeDays)) {
                return matchesNumericRange(activeDays,
                        AppComponents.getInstance().getSessionStartTime(), true);
            }

            return true;
        } catch (Exception e) {
            if (DebugUtil.isDebuggable() || AppComponents.instance.isInitialized()) {
                throw e;
            }
            return false;
        }
    }

    /**
     * Check if value is in numeric range
     *
     * @param range       numeric range tags, '+' 前缀表示大于等于，'-' 前缀表示小于等于
     * @param preciseMode 为 true 时无前缀的值按大于等于比较，否则按相等比较
     */
    private boolean matchesNumericRange(String range, long value, boolean preciseMode) {
        if (TextUtils.isEmpty(range)) {
            return true;
        }
        boolean match = true;
        try {
            String[] tags = range.split(StringDecoder.decode(StringFog.decrypt("")));
            for (String tag : tags) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                int gt = '+';
                int lt = '-';
                int prefix = tag.charAt(0);
                if (gt == prefix) {
                    // 大于等于
                    if (value < Long.valueOf(tag.substring(1))) {
                        match = false;
                        break;
                    }
                } else if (lt == prefix) {
                    // 小于等于
                    if (value > Long.valueOf(tag.substring(1))) {
                        match = false;
                        break;
                    }
                } else {
                    if (preciseMode) {
                        if (value < Long.valueOf(tag)) {
                            match = false;
                            break;
                        }
                    } else {
                        if (value == Long.valueOf(tag)) {
                            match = true;
                            break;
                        } else {
                            // 本次没有命中
                            match = false;
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            if (DebugUtil.isDebuggable() || AppComponents.instance.isInitialized()) {
                throw e;
            }
            return false;
        }
        return match;
    }

    /**
     * Check if value is in tag list:
     * if '~' in head of tag list, means NOT in the list
     *
     * @param tagList tag list
     * @param str     string value check if in the tag list
     */
    private boolean matchesTagList(String tagList, String str) {
        if (TextUtils.isEmpty(tagList)) {
            return true;
        }
        boolean match = false;
        int negation = '~';
        String tagText = tagList;
        int prefix = tagList.charAt(0);
        if (negation == prefix) {
            tagText = tagList.substring(1);
        }
        String[] tags = tagText.split(StringDecoder.decode(StringFog.decrypt("")));
        match = ListUtils.contains(tags, str);
        if (negation == prefix) {
            match = !match;
        }
        return match;
    }

    public void onConfigUpdated(int propertyIndex, int oldValue, int newValue) {

    }

    public static String buildBroadcastAction(int scene) {
        return StringDecoder.decode(StringFog.decrypt("")) + scene;
    }

    /**
     * @return -1 表示格式错误
     */
    public static int parseConfigKey(String key){
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        String idStr = key.replace(StringDecoder.decode(StringFog.decrypt("")), "");
        try {
            return Integer.parseInt(idStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void sendConfigBroadcast(int scene, String config) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        String action = buildBroadcastAction(scene);
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DATA, config);
        intent.putExtra(EXTRA_INDEX, scene);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 对指定scene进行监听
     */
    public void registerReceiver(int scene, BroadcastReceiver receiver) {

        addRequestedIds(scene);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ComponentContext.getContext());

        IntentFilter intentFilter = new IntentFilter();
        String action = buildBroadcastAction(scene);
        intentFilter.addAction(action);

        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    public void registerReceiverForIds(BroadcastReceiver receiver,int firstId,int... otherIds) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ComponentContext.getContext());

        IntentFilter intentFilter = new IntentFilter();
        String action = buildBroadcastAction(firstId);
        intentFilter.addAction(action);

        for (int sceneId:otherIds) {
            String otherAction = buildBroadcastAction(sceneId);
            intentFilter.addAction(otherAction);
        }

        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * Don't forget to unregister while not using
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ComponentContext.getContext());
        localBroadcastManager.unregisterReceiver(receiver);
    }

    static class RefreshTask extends AsyncTask<Void, Void, Void> {

        private long lastRefreshTime = 0;

        public RefreshTask() {
            super();
            lastRefreshTime = System.currentTimeMillis();
        }

        @Override
        protected Void doInBackground(Void... params) {
            while (true) {
                publishProgress();
                try {
                    Thread.sleep(TimeConstants.HALF_HOUR_MILLIS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            if (System.currentTimeMillis() - lastRefreshTime > DEFAULT_TIMEOUT_MS * 48) {
                ModelRegistry.getInstance().fetchRequestedConfigs(true);
                lastRefreshTime = System.currentTimeMillis();
            }
            ModelRegistry.getInstance().reportPropertyValues();
            CityLocator.getInstance().refreshLocation();//定位也放这了
        }
    }

    private void cacheConfig(String key, String json, boolean cacheToFile) {
        Map<String, String> strCache = rawConfigCache.get();
        if (strCache == null) {
            strCache = new HashMap<>();
            rawConfigCache = new SoftReference<Map<String, String>>(strCache);
        }
        strCache.put(key, json);

        SparseArray<ModelBase> objCache = configCache.get();
        int configId = parseConfigId(key);
        if (configId != 0 && objCache != null) {
            ModelBase oldObject = objCache.get(configId);
            if (oldObject != null) {
                ModelBase newObject = ModelBase.create(configId, json, oldObject.getClass());
                if (newObject != null) {
                    objCache.put(configId, newObject);
                }
            }
        }

        if (cacheToFile) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, CryptoUtils.encrypt(json)).apply();
        }
    }

    public <TConfig extends ModelBase.Config, T extends ModelBase<TConfig>> TConfig getConfig(int id,
                                                                               Class<T> type) {
        ModelBase config = loadConfigObject(id, type);
        return config != null ? (TConfig) config.getFirstConfig() : null;
    }

    /**
     * 获取ModelBase里面的所有配置
     */
    public <TConfig extends ModelBase.Config, T extends ModelBase<TConfig>> List<TConfig> getConfigs(int id,
                                                                         Class<T> type) {
        ModelBase config = loadConfigObject(id, type);
        return config != null ? config.getConfigs() : null;
    }

    public <T extends ModelBase> T loadConfigObject(int id, Class<T> type) {
        SparseArray<ModelBase> objCache = configCache.get();
        if (objCache == null) {
            objCache = new SparseArray<>();
            configCache = new SoftReference<SparseArray<ModelBase>>(objCache);
        }

        // 先查内存缓存
        ModelBase object = objCache.get(id);
        // 缓存没有则读取原始json
        if (object == null) {
            String json = loadRawConfig(id);
            if (!TextUtils.isEmpty(json)) {
                object = ModelBase.create(id, json, type);
                if (object != null) {
                    objCache.put(id, object);
                }
            }
        }
        if (object != null && !TextUtils.equals(object.getClass().getName(), type.getName())) {
            return null;
        }
        return (T) object;
    }

    @Deprecated
    public String loadRawConfig(int scene) {
        String configKey = buildConfigKey(scene);
        Map<String, String> strCache = rawConfigCache.get();
        if (strCache != null) {
            String json = strCache.get(configKey);
            if (json != null) {
                return json;
            }
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String localData = sharedPreferences.getString(configKey, null);
        String json = CryptoUtils.decrypt(localData);
        if (json != null) {
            cacheConfig(configKey, json, false);
            return json;
        }

        // add current scene to list
        if (!requestedIds.contains(scene)) {
            requestedIds.add(scene);
        }

        refreshConfigs();
        return "";
    }

    public SoftReference<Map<String, String>> getRawConfigCache() {
        return rawConfigCache;
    }

    public static <TConfig extends ModelBase.Config> TConfig selectConfig(List<TConfig> items) {
        return selectConfigWithStats(items,null);
    }
    public static <TConfig extends ModelBase.Config> TConfig selectConfigWithStats(List<TConfig> items,SceneStatistics.AdStatisticBuilder statBuilder) {
        if (items == null || items.isEmpty()) {
            return null;
        }

        Context context = ComponentContext.getContext();
        long installTime = ConfigManager.getInstance(context).getInstallTime();
        long curTime = ConfigManager.getInstance(context).getCurrentTime();
        // 1.判断运行天数
        int installDay = 1;
        if(curTime<=0){
            curTime=System.currentTimeMillis();
        }
        if (installTime <= 0) {
            ConfigManager.getInstance(context).setInstallTime(curTime);
        } else {
            //install day，最少为第一天
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(installTime));
            int installDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int installYear = calendar.get(Calendar.YEAR);
            calendar.setTime(new Date(curTime));
            installDay += calendar.get(Calendar.DAY_OF_YEAR) - installDayOfYear;
            // add the days of each year from the install year up to the current one
            while (calendar.get(Calendar.YEAR) > installYear) {
                calendar.add(Calendar.YEAR, -1);
                installDay += calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
        }

        // 2.判断当前时间点
        String dateString = null;
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(StringFog.decrypt("")), Locale.getDefault());
        Date curTimeHM = null;
        try {
            dateString = df.format(new Date(curTime));
            curTimeHM = df.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String city = CityLocator.getInstance().getCity();

        // 3.条件满足则设为选中，后面满足的覆盖前面的
        TConfig selected = null;
        for (TConfig item : items) {
            // 未设置或解析失败时使用当前时间
            Date start = curTimeHM;
            Date end = curTimeHM;

            // 先判断地区是否满足要求
            if (!TextUtils.isEmpty(city)) {
                String cityIn = item.getCityIn();
                if (!TextUtils.isEmpty(cityIn) && !cityIn.contains(StringDecoder.decode(StringFog.decrypt("")) + city + StringDecoder.decode(StringFog.decrypt("")))) {
                    if(statBuilder!=null){
                        SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                                .addFail(StringDecoder.decode(StringFog.decrypt("")))
                                .statistic(StringDecoder.decode(StringFog.decrypt("")));
                    }
                    continue;
                }
                String cityNotIn = item.getCityNotIn();
                if (!TextUtils.isEmpty(cityNotIn) && cityNotIn.contains(StringDecoder.decode(StringFog.decrypt("")) + city + StringDecoder.decode(StringFog.decrypt("")))) {
                    if(statBuilder!=null){
                        SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                                .addFail(StringDecoder.decode(StringFog.decrypt("")))
                                .statistic(StringDecoder.decode(StringFog.decrypt("")));
                    }
                    continue;
                }
            }

            // 判断运行天数是否满足要求
            if (installDay >= item.getInstallDayMin() &&
                    (item.getInstallDayMax() <= 0 || installDay <= item.getInstallDayMax())) {

                // 判断当前时间段是否满足要求
                if (!TextUtils.isEmpty(item.getTimeMin())) {
                    try {
                        start = df.parse(item.getTimeMin());
                    } catch (ParseException e) {
                    }
                }
                if (!TextUtils.isEmpty(item.getTimeMax())) {
                    try {
                        end = df.parse(item.getTimeMax());
                    } catch (ParseException e) {
                    }
                }
                if ((curTimeHM.after(start) || curTimeHM.getTime() == start.getTime())
                        && (curTimeHM.before(end) || curTimeHM.getTime() == end.getTime())) {
                    selected = item;
                }
            }
        }
        return selected;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
