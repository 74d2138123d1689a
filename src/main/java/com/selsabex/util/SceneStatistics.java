package com.selsabex.util;

import android.text.TextUtils;

import com.jaldeto.cybighero.StringFog;
import com.open.sdk.StatisticsUtils;
import com.ad.home.PreferenceUtils;
import com.ad.home.StringDecoder;
import com.selsabex.ComponentContext;
import com.selsabex.utils.ProcessUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneStatistics {

    public static void report(String event, String... args) {
        // 仅在主进程上报
        if (ProcessUtils.isMainProcess(ComponentContext.getContext()))
            StatisticsUtils.statisticsGrowing(event, args);
    }

    public final static String STAT_001 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_002 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_003 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_004 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_005 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_006 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_007 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_008 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_009 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_010 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_011 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_012 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_013 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_014 = StringDecoder.decode(StringFog.decrypt(""));
    private final static String STAT_KEY_01 = StringDecoder.decode(StringFog.decrypt(""));
    private final static String STAT_KEY_02 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_015 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_016 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_017 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_018 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_019 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_020 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_021 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_022 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_023 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_024 = StringDecoder.decode(StringFog.decrypt(""));

    private final static String STAT_KEY_03 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_025 = StringDecoder.decode(StringFog.decrypt(""));
    private final static String STAT_KEY_04 = StringDecoder.decode(StringFog.decrypt(""));
    private final static String STAT_KEY_05 = StringDecoder.decode(StringFog.decrypt(""));
    private final static String STAT_KEY_06 = StringDecoder.decode(StringFog.decrypt(""));
    private final static String STAT_KEY_07 = StringDecoder.decode(StringFog.decrypt(""));
    private final static String STAT_KEY_08 = StringDecoder.decode(StringFog.decrypt(""));
    private final static String STAT_KEY_09 = StringDecoder.decode(StringFog.decrypt(""));
    private final static String STAT_KEY_10 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_026 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_027 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_028 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_029 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_030 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_031 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_032 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_033 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_034 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_035 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_036 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_037 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_038 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_039 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_040 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_041 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_042 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_043 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_044 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_045 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_046 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_047 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_048 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_049 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_050 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_051 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_052 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_053 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_054 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_055 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_056 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_057 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_058 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_059 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_060 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_061 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_062 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_063 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_064 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_065 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_066 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_067 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_068 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_069 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_070 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_071 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_072 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_073 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_074 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_075 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_076 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_077 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_078 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_079 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_080 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_081 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_082 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_083 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_084 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_085 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_086 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_087 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_088 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_089 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_090 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_091 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_092 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_093 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_094 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_095 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_096 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_097 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_098 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_099 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_100 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_101 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_102 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_103 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_104 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_105 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_106 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_107 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_108 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_109 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_110 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_111 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_112 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_113 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_114 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_115 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_116 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_117 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_118 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_119 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_120 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_121 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_122 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_123 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_124 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_125 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_126 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_127 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_128 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_129 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_130 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_131 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_132 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_133 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_134 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_135 = StringDecoder.decode(StringFog.decrypt(""));
    public final static String STAT_136 = StringDecoder.decode(StringFog.decrypt(""));

    public static class AdStatisticBuilder implements Serializable {

        private HashMap<String, String> mHashMap = new HashMap<>();
        private String mSpShowCount;
        private String mSpShowCountReward;

        public String serviceAdScene;
        public String serviceFunEntry;


        public static AdStatisticBuilder newInstance(String playMode, String adScene, String adSceneDialog,
                                                     String entrance) {
            AdStatisticBuilder builder = new AdStatisticBuilder();
            builder.addPlayMode(playMode);
            builder.addAdScene(adScene);
            builder.addAdSceneDialog(adSceneDialog);
            builder.addEntrance(entrance);
            return builder;
        }

        public static AdStatisticBuilder newInstance(AdStatisticBuilder other) {
            if (other == null) {
                return new AdStatisticBuilder();
            } else {
                AdStatisticBuilder builder = new AdStatisticBuilder();
                builder.mHashMap.clear();
                builder.mHashMap.putAll(other.mHashMap);
                builder.mSpShowCount = other.mSpShowCount;
                builder.mSpShowCountReward = other.mSpShowCountReward;
                builder.serviceAdScene = other.serviceAdScene;
                builder.serviceFunEntry = other.serviceFunEntry;
                return builder;
            }
        }

        public AdStatisticBuilder addPlayMode(String val) {
            if (!TextUtils.isEmpty(val)) {
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), val);
            }
            return this;
        }

        public AdStatisticBuilder addAdScene(String val) {
            if (!TextUtils.isEmpty(val)) {
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), val);
            }
            return this;
        }

        public AdStatisticBuilder addAdSceneDialog(String val) {
            if (!TextUtils.isEmpty(val)) {
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), val);
            }
            return this;
        }

        public AdStatisticBuilder addEntrance(String key) {
            if (!TextUtils.isEmpty(key)) {
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), key);
            }
            return this;
        }

        public String getEntrance() {
            String result = null;
            if (mHashMap != null) {
                result = mHashMap.get(StringDecoder.decode(StringFog.decrypt("")));
            }
            return result;
        }

        public AdStatisticBuilder addSdkName(String val) {
            if (!TextUtils.isEmpty(val)) {
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), val);
            }
            return this;
        }

        public AdStatisticBuilder addUnitId(String val) {
            if (!TextUtils.isEmpty(val)) {
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), val);
            }
            return this;
        }

        public AdStatisticBuilder addShowCount() {
            if (!TextUtils.isEmpty(mSpShowCount)) {
                int showCount = PreferenceUtils.getInstance().getInt(mSpShowCount, 0);
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), String.valueOf(showCount));
            }
            return this;
        }

        public AdStatisticBuilder addShowCountReward() {
            if (!TextUtils.isEmpty(mSpShowCountReward)) {
                int showCountReward = PreferenceUtils.getInstance().getInt(mSpShowCountReward, 0);
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), String.valueOf(showCountReward + 1));
            }
            return this;
        }

        public AdStatisticBuilder addError(String val) {
            if (!TextUtils.isEmpty(val)) {
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), val);
            }
            return this;
        }

        public AdStatisticBuilder addActionType(String val) {
            if (!TextUtils.isEmpty(val)) {
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), val);
            }
            return this;
        }

        public AdStatisticBuilder addFail(String val) {
            if (!TextUtils.isEmpty(val)) {
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), val);
            }
            return this;
        }

        public AdStatisticBuilder addOuterFuncType(String val) {
            if (!TextUtils.isEmpty(val)) {
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), val);
            }
            return this;
        }

        public AdStatisticBuilder addOuterAdFormat(String val) {
            if (!TextUtils.isEmpty(val)) {
                mHashMap.put(StringDecoder.decode(StringFog.decrypt("")), val);
            }
            return this;
        }

        public void setSpShowCount(String spShowCount) {
            mSpShowCount = spShowCount;
        }

        public void setSpShowCountReward(String spShowCountReward) {
            mSpShowCountReward = spShowCountReward;
        }

        public AdStatisticBuilder addKeyValue(String key, String val) {
            mHashMap.put(key, val);
            return this;
        }

        public AdStatisticBuilder addKeyValues(Map<String, String> val) {
            if (val == null) return this;
            if (val.isEmpty()) return this;

            mHashMap.putAll(val);
            return this;
        }

        public void statistic(String name) {
            List<String> argList = new ArrayList<>();
            for (Map.Entry<String, String> entry : mHashMap.entrySet()) {
                argList.add(entry.getKey());
                argList.add(entry.getValue());
            }

            String[] args = new String[argList.size()];
            argList.toArray(args);

            StatisticsUtils.statisticsGrowing(name, args);
        }

    }

}
