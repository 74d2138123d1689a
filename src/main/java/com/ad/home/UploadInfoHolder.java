package com.ad.home;

import android.os.Build;
import android.text.TextUtils;

import com.jaldeto.cybighero.StringFog;
import com.selsabex.ComponentContext;
import com.selsabex.service.bean.BaseUploadBean;
import com.selsabex.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UploadInfoHolder {
    private static String version;
    private static String appName;
    private static String imei;
    private static String abTest;
    private static long installDate;
    private static final String listKey = StringCodec.decode(StringFog.decrypt(""));

    public static void fillUploadBean(BaseUploadBean baseUploadBean) {
        baseUploadBean.version = version;
        baseUploadBean.appname = appName;
        baseUploadBean.imei = imei;
        long installTime = getInstallDate();
        baseUploadBean.installDate = installTime == -1L ? null : installTime;
        baseUploadBean.deviceVersion = Build.ID;
        baseUploadBean.phoneBrand = Build.BRAND;
        baseUploadBean.device_code = PhoneUtil.getDeviceId(ComponentContext.getContext(), AppEnvUtil.getVisitorId());
        baseUploadBean.channel = SdkManager.getInstance().getChannel();
        baseUploadBean.sys_version = String.valueOf(Build.VERSION.SDK_INT);
        baseUploadBean.ab = getAbTest();
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        UploadInfoHolder.version = version;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        UploadInfoHolder.appName = appName;
    }

    public static String getImei() {
        if (TextUtils.isEmpty(imei)) {
            imei = PreferenceUtils.getInstance().getString(StringCodec.decode(StringFog.decrypt("")));
        }
        return imei;
    }

    public static void setImei(String imei) {
        UploadInfoHolder.imei = imei;
        if (!TextUtils.isEmpty(imei)) {
            PreferenceUtils.getInstance().putString(StringCodec.decode(StringFog.decrypt("")), imei);
        }
    }

    public static String getAbTest() {
        if (TextUtils.isEmpty(abTest)) {
            abTest = PreferenceUtils.getInstance().getString(StringCodec.decode(StringFog.decrypt("")));
        }
        return abTest;
    }

    public static void setAbTest(String abTest) {
        UploadInfoHolder.abTest = abTest;
        PreferenceUtils.getInstance().putString(StringCodec.decode(StringFog.decrypt("")), abTest);
    }

    public static boolean isReported() {
        return PreferenceUtils.getInstance().getBoolean(StringCodec.decode(StringFog.decrypt("")), false);
    }

    public static void markReported() {
        PreferenceUtils.getInstance().putBoolean(StringCodec.decode(StringFog.decrypt("")), true);
    }

    public static long getInstallDate() {
        if (installDate == 0) {
            installDate = PreferenceUtils.getInstance().getLong(StringCodec.decode(StringFog.decrypt("")));
        }
        return installDate;
    }

    public static void setInstallDate(long installDate) {
        UploadInfoHolder.installDate = installDate;
        if (installDate != 0) {
            PreferenceUtils.getInstance().putLong(StringCodec.decode(StringFog.decrypt("")), installDate);
        }
    }

    public static long loadInstallDate() {
        return PreferenceUtils.getInstance().getLong(StringCodec.decode(StringFog.decrypt("")));
    }

    public static void recordLaunchTime() {
        PreferenceUtils.getInstance().putLong(StringCodec.decode(StringFog.decrypt("")), System.currentTimeMillis());
    }

    public static synchronized void addListItem(String item) {
        String list = PreferenceUtils.getInstance().getString(listKey);
        if (TextUtils.isEmpty(list)) {
            PreferenceUtils.getInstance().putString(listKey, item);
        } else {
            list += StringCodec.decode(StringFog.decrypt("")) + item;
            PreferenceUtils.getInstance().putString(listKey, list);
        }
    }

    public static synchronized String[] getListItems() {
        String list = PreferenceUtils.getInstance().getString(listKey);
        if (TextUtils.isEmpty(list)) {
            return null;
        }
        return list.split(StringCodec.decode(StringFog.decrypt("")));
    }

    public static synchronized void removeListItem(String needRemove) {
        String[] items = getListItems();
        if (items == null) {
            return;
        }
        List<String> list = new ArrayList<>(Arrays.asList(items));
        list.removeAll(Collections.singleton(needRemove));
        PreferenceUtils.getInstance().putString(listKey, TextUtils.join(StringCodec.decode(StringFog.decrypt("")), list));
    }
}
