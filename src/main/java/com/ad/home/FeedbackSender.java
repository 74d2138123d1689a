package com.ad.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.jaldeto.cybighero.StringFog;
import com.selsabex.log.RLog;
import com.selsabex.utils.AppUtils;
import com.selsabex.utils.SystemUtils;

public class FeedbackSender {
    private static String TAG = CommonUtil.decodeString(StringFog.decrypt(""));

    public static String emailAddress = "";
    public static String appVersion = "";

    public static void sendFeedbackEmail(Context context) {
        String feedbackContent = DeviceInfo.getInstance(context).toString();
        RLog.d(TAG, feedbackContent);

        String email = emailAddress;
        String subject = String.format(CommonUtil.decodeString(StringFog.decrypt("")), appVersion);
        String content = "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                feedbackContent;
        StringBuilder emailSb = new StringBuilder(CommonUtil.decodeString(StringFog.decrypt("")));
        emailSb.append(email);

        Intent intent = new Intent(CommonUtil.decodeString(StringFog.decrypt("")));
        intent.setType(CommonUtil.decodeString(StringFog.decrypt("")));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CommonUtil.decodeString(StringFog.decrypt("")), content);
        intent.putExtra(CommonUtil.decodeString(StringFog.decrypt("")), subject);
        Uri mailUri = Uri.parse(emailSb.toString());
        intent.setAction(CommonUtil.decodeString(StringFog.decrypt("")));
        intent.setData(mailUri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class DeviceInfo {
        String androidId;
        String country;
        String model;
        String osRelease;
        String brand;
        String channel;
        int versionCode;
        String versionName;
        String region;

        private static DeviceInfo instance;

        private DeviceInfo(Context context) {
            androidId = SystemUtils.getAndroidId(context);
            country = SystemUtils.getCountry(context);
            region = RegionDetector.getCountry();
            model = android.os.Build.MODEL;
            osRelease = Build.VERSION.RELEASE;
            brand = android.os.Build.BRAND;
            channel = NetworkChecker.getChannel(context);
            versionCode = AppUtils.getVersionCode(context);
            versionName = AppUtils.getVersionName(context);
        }

        public static DeviceInfo getInstance(Context context) {
            if (instance == null) {
                instance = new DeviceInfo(context);
            }
            return instance;
        }

        @Override
        public String toString() {
            return CommonUtil.decodeString(StringFog.decrypt("")) + country +
                    CommonUtil.decodeString(StringFog.decrypt("")) + brand +
                    CommonUtil.decodeString(StringFog.decrypt("")) + model +
                    CommonUtil.decodeString(StringFog.decrypt("")) + versionCode +
                    CommonUtil.decodeString(StringFog.decrypt("")) + region +
                    CommonUtil.decodeString(StringFog.decrypt("")) + osRelease;
        }
    }
}
