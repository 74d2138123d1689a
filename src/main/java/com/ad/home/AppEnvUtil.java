package com.ad.home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.growingio.android.sdk.collection.GrowingIO;
import com.jaldeto.cybighero.StringFog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * App环境工具类，提供进程判断、权限检查、设备信息获取等功能
 */
public class AppEnvUtil {

    /** 是否已初始化进程状态 */
    private static boolean initialized;

    /** 是否为主进程 */
    private static boolean mainProcess;

    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> contextClass = Class
                        .forName(StringCodec.decode(StringFog.decrypt("")));
                Method checkSelfPermissionMethod = contextClass
                        .getMethod(StringCodec.decode(StringFog.decrypt("")), String.class);
                int result = (Integer) checkSelfPermissionMethod.invoke(context, permission);
                if (result == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        } else {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static String buildInfoJson(Context context) {
        try {
            JSONObject deviceInfo = new JSONObject();
            String value = StringCodec.decode(StringFog.decrypt(""));
            deviceInfo.put(StringCodec.decode(StringFog.decrypt("")), value);
            return deviceInfo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVisitorId() {
        return GrowingIO.getInstance().getVisitUserId();
    }

    /**
     * 判断当前进程是否为主进程
     *
     * @param context 上下文
     * @return 是否主进程
     */
    public static synchronized boolean isMainProcess(Context context) {
        if (!initialized) {
            initialized = true;
            try {
                String processName = getProcessName(context);
                if (processName != null) {
                    mainProcess = processName.equals(context.getPackageName());
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return mainProcess;
    }

    /**
     * 获取当前进程名称
     *
     * @param context 上下文
     * @return 进程名称
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(StringCodec.decode(StringFog.decrypt("")));
        List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
        if (processList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processList) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        }
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(StringCodec.decode(StringFog.decrypt("")) + pid);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = bufferedReader.readLine();
            if (line != null) {
                line = bufferedReader.readLine();
                if (line != null) {
                    String[] parts = line.split(StringCodec.decode(StringFog.decrypt("")), Integer.MAX_VALUE);
                    return parts[parts.length - 1];
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null)
                process.destroy();
        }
        return null;
    }
}
