package com.selsabex.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jaldeto.cybighero.StringFog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class AppUtils {
    private static final int AID_APP = 10000;
    private static final int AID_USER = 100000;

    public static Set<String> sNotALauncher = new HashSet<String>(Arrays.asList(
            ""));

    public static boolean isAppExist(Context context, String appPkgName) {

        boolean result = false;
        if (context != null && appPkgName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageInfo(appPkgName, PackageManager.GET_SHARED_LIBRARY_FILES);
                if (info != null) {
                    result = true;
                }
            } catch (Exception e) {
            }
        }
        return result;

    }

    public static boolean isAppExist(ResolveInfo resolveInfo, String appPkgName) {
        try {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(appPkgName)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;

    }

    public static boolean isAppExist(Context context, Intent intent) {
        boolean result = false;

        List<ResolveInfo> list;

        try {
            list = context.getPackageManager().queryIntentActivities(intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }

        if (list != null && list.size() > 0) {
            result = true;
        }

        return result;

    }

    public static List<ResolveInfo> getLauncherApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(StringFog.decrypt(""), null);
        mainIntent.addCategory(StringFog.decrypt(""));
        try {
            return pm.queryIntentActivities(mainIntent, 0);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<String> getLauncherPackageNames(Context context) {
        List<String> packageNames = new ArrayList<String>();
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(StringFog.decrypt(""), null);
        mainIntent.addCategory(StringFog.decrypt(""));
        List<ResolveInfo> resolves = null;
        try {
            resolves = pm.queryIntentActivities(mainIntent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resolves == null || resolves.isEmpty()) {
            return packageNames;
        }

        for (ResolveInfo resolve : resolves) {
            if (!TextUtils.isEmpty(resolve.activityInfo.packageName)
                    && !AppUtils.sNotALauncher.contains(resolve.activityInfo.packageName))
                packageNames.add(resolve.activityInfo.packageName);
        }

        return packageNames;
    }

    public static PackageInfo getAppPackageInfo(Context context, String pkgName) {
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pkgInfo;
    }

    public static String getAppName(Context context, String pkgName) {
        return getAppName(context, getAppPackageInfo(context, pkgName));
    }

    public static String getAppName(Context context, PackageInfo pi) {
        String appName = "";
        if (null != pi) {
            appName = pi.applicationInfo.loadLabel(context.getPackageManager()).toString();
        }
        return appName;
    }

    public static long getAppFirstInstallTime(Context context, String pkgName) {
        return getAppFirstInstallTime(context, getAppPackageInfo(context, pkgName));
    }

    public static long getAppFirstInstallTime(Context context, PackageInfo pi) {
        long time = 0L;
        if (null != pi) {
            time = pi.firstInstallTime;
        }
        return time;
    }

    public static List<ResolveInfo> findActivitiesForPackage(Context context, String packageName) {

        final PackageManager pm = context.getPackageManager();

        final Intent mainIntent = new Intent(StringFog.decrypt(""), null);
        mainIntent.addCategory(StringFog.decrypt(""));
        mainIntent.setPackage(packageName);

        return pm.queryIntentActivities(mainIntent, 0);
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = null;
        try {
            packageInfos = packageManager.getInstalledPackages(0);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (packageInfos == null) {
            packageInfos = new ArrayList<>();
        }
        return packageInfos;
    }

    public static List<String> getInstalledPackagesPackageNameOnly(Context context) {
        List<PackageInfo> packages = getInstalledPackages(context);
        List<String> pkgNames = new ArrayList<>();
        for (PackageInfo info : packages)
            pkgNames.add(info.packageName);
        return pkgNames;
    }

    public static boolean isInstalledAppByPkgName(Context context, String pkgName) {
        if (pkgName == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        List<PackageInfo> packages = getInstalledPackages(context);
        for (PackageInfo pi : packages) {
            if (pkgName.equals(pi.packageName)) {
                return true;
            }
        }
        return false;
    }

    public static void installApk(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        String fileName = file.getName();
        String[] nameParts = fileName.split(StringFog.decrypt(""));
        String fileType = nameParts[nameParts.length - 1];
        if (!fileType.equals(StringFog.decrypt(""))) {
            return;
        }
        if (context == null || !file.exists())
            return;
        Intent intent = new Intent(StringFog.decrypt(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setDataAndType(Uri.fromFile(file), StringFog.decrypt(""));
        context.startActivity(intent);
        return;
    }

    public static void uninstallApp(Context context, Uri packageURI) {
        Intent intent = new Intent(StringFog.decrypt(""), packageURI);
        context.startActivity(intent);
    }

    public static Drawable getIconByPkgname(Context ctx, String pkgName) {
        if (null == pkgName) {
            return null;
        }

        PackageManager pm = ctx.getPackageManager();
        PackageInfo packageInfo;
        Drawable appIcon = null;
        try {
            packageInfo = pm.getPackageInfo(pkgName, 0);
            appIcon = packageInfo.applicationInfo.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appIcon;
    }

    public static boolean isInternalApp(Context ctx, Intent intent) {
        if (ctx == null) {
            return false;
        }
        PackageManager pm = ctx.getPackageManager();
        try {
            ActivityInfo aInfo = pm.getActivityInfo(intent.getComponent(), 0);
            String apkPath = aInfo.applicationInfo.publicSourceDir;
            File file = Environment.getDataDirectory();
            if (apkPath != null && apkPath.length() > 0) {
                if (apkPath.startsWith(file.getAbsolutePath())) {
                    return true;
                }
            } else {
                return false;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSystemApp(Context ctx, Intent intent) {
        if (ctx == null) {
            return false;
        }
        PackageManager pm = ctx.getPackageManager();
        try {

            ActivityInfo aInfo = pm.getActivityInfo(intent.getComponent(), 0);
            ApplicationInfo appInfo = aInfo.applicationInfo;
            if (appInfo != null && ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSystemApp(ApplicationInfo appInfo) {
        if (appInfo != null && ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSystemApp(Context ctx, String pkgName) {
        PackageManager pm = ctx.getPackageManager();
        try {

            PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_CONFIGURATIONS);

            ApplicationInfo appInfo = packageInfo.applicationInfo;

            return isSystemApp(appInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isLauncherApp(Context ctx, String pkgName) {

        try {
            Intent intent = new Intent(StringFog.decrypt(""), null);
            intent.addCategory(StringFog.decrypt(""));
            intent.setPackage(pkgName);
            List<ResolveInfo> resolveList = ctx.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveList != null && resolveList.size() > 0) {
                ResolveInfo info = resolveList.iterator().next();
                if (info != null) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    public static long getInstallTime(PackageManager pManager, Intent intent) {
        try {
            ActivityInfo aInfo = pManager.getActivityInfo(intent.getComponent(), 0);
            String apkPath = aInfo.applicationInfo.sourceDir;
            File file = new File(apkPath);
            return file.lastModified();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getAppSize(PackageManager pManager, Intent intent) {
        try {
            ActivityInfo aInfo = pManager.getActivityInfo(intent.getComponent(), 0);
            String apkPath = aInfo.applicationInfo.publicSourceDir;
            File file = new File(apkPath);
            return file.length();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isAppStop(Context context, String pkgName) {
        boolean result = true;

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getFrontActivityAppPackageName(Context context) {
        ComponentName cn = getTopActivity(context);
        return cn == null ? "" : cn.getPackageName();
    }

    public static ComponentName getTopActivity(Context context) {
        if (AppUtils.above21()) {
            throw new IllegalStateException(StringFog.decrypt(""));
        } else {
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = ((ActivityManager) context.getSystemService(StringFog.decrypt(""))).getRunningTasks(1);
            return runningTaskInfo != null && !runningTaskInfo.isEmpty() ? runningTaskInfo.get(0).topActivity : null;
        }
    }

    public static boolean isFrontActivity(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        boolean result = false;
        if (above21()) {
            try {
                ActivityManager aManager = (ActivityManager) context.getSystemService(StringFog.decrypt(""));
                List<ActivityManager.RunningAppProcessInfo> appProcesses = aManager.getRunningAppProcesses();
                if (appProcesses == null)
                    return false;
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && (appProcess.processName.equals(packageName) || Arrays.asList(appProcess.pkgList).contains(packageName))) {
                        result = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            result = getFrontActivityAppPackageName(context).equals(packageName);
        }

        return result;
    }

    public static boolean isBackToHome(Context context) {
        List<String> packageNames = getLauncherPackageNames(context);
        for (String pkgName : packageNames)
            if (isFrontActivity(context, pkgName)) {
                return true;
            }
        return false;
    }

    public static boolean isPkgNameHome(Context context, String pkgName) {
        List<String> homePackageNames = getLauncherPackageNames(context);
        for (String pkgNameHome : homePackageNames)
            if (pkgNameHome.equals(pkgName)) {
                return true;
            }
        return false;
    }

    public static String getAppName(ResolveInfo resolveInfo, PackageManager pm) {
        String appName;
        try {
            appName = pm.getApplicationLabel(pm.getApplicationInfo(resolveInfo.activityInfo.packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            appName = resolveInfo.loadLabel(pm).toString();
        }
        return appName;
    }

    public static boolean isAppDisable(Context context, String pkgName) {
        boolean disable = true;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(pkgName, 0);
            disable = !applicationInfo.enabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return disable;
    }

    public static void gotoLauncher(final Context context) {
        Intent intent = new Intent(StringFog.decrypt(""));
        intent.addCategory(StringFog.decrypt(""));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void gotoLauncherWithoutChoice(Context context) {
        gotoLauncherWithoutChoice(context, "");
    }

    public static void gotoLauncherWithoutChoice(Context context, String preferredLauncherPkgName) {
        try {
            Intent gotoLauncherIntent = null;
            String packageName = getDefaultLauncher(context);
            if (packageName == null && !TextUtils.isEmpty(preferredLauncherPkgName)) {
                packageName = preferredLauncherPkgName;
            }

            if (packageName != null) {
                String action = StringFog.decrypt("");
                String category = StringFog.decrypt("");
                Intent privateIntent = new Intent(action, null);
                privateIntent.addCategory(category);
                privateIntent.setPackage(packageName);
                PackageManager pm = context.getPackageManager();
                ResolveInfo ri = pm.resolveActivity(privateIntent, 0);

                if (ri != null) {
                    gotoLauncherIntent = new Intent(privateIntent);
                    ActivityInfo activityInfo = ri.activityInfo;
                    gotoLauncherIntent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
                    gotoLauncherIntent.setAction(StringFog.decrypt(""));
                    gotoLauncherIntent.addCategory(StringFog.decrypt(""));

                } else {
                    gotoLauncherIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);

                    if (gotoLauncherIntent == null) {
                        gotoLauncherIntent = new Intent(StringFog.decrypt(""));
                        gotoLauncherIntent.setPackage(packageName);
                    }
                }
            } else {
                // Hard code
                gotoLauncherIntent = new Intent(StringFog.decrypt(""));
                gotoLauncherIntent.addCategory(StringFog.decrypt(""));
            }

            gotoLauncherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(gotoLauncherIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Getting default launcher package name
     *
     * @param context
     * @return Package name, null if no default Launcher chosen
     */
    public static String getDefaultLauncher(Context context) {
        Intent intent = new Intent(StringFog.decrypt(""));
        intent.addCategory(StringFog.decrypt(""));
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            if (resolveInfo.activityInfo.packageName.equals(StringFog.decrypt(""))) {
                return null;
            } else {
                return resolveInfo.activityInfo.packageName;
            }
        } else {
            return null;
        }
    }

    public static boolean openGooglePlay(Context context, String pkgName, String defaultUrl) {
        boolean result = false;
        if (!TextUtils.isEmpty(pkgName)) {
            String url = pkgName;
            String packageName = StringFog.decrypt("");
            result = openActivitySafely(context, StringFog.decrypt(""), url, packageName);

            if (!result) {
                // no gplay
                result = openActivitySafely(context, StringFog.decrypt(""), url, null);
            }
        }

        if (!result && !TextUtils.isEmpty(pkgName)) {
            result = openActivitySafely(context, StringFog.decrypt(""), defaultUrl, null);
        }

        return result;
    }

    public static boolean likeUsOnFacebook(Context context) {
        return openFacebook(context, StringFog.decrypt(""),
                StringFog.decrypt(""));
    }

    public static boolean openFacebook(Context context, String url, String defaultUrl) {
        boolean result = false;
        if (!TextUtils.isEmpty(url)) {
            String packageName = StringFog.decrypt("");
            result = openActivitySafely(context, StringFog.decrypt(""), url, packageName);
            if (!result) {
                // open browser
                result = openActivitySafely(context, StringFog.decrypt(""), url, null);
            }
        }

        if (!result && !TextUtils.isEmpty(url)) {
            result = openActivitySafely(context, StringFog.decrypt(""), defaultUrl, null);
        }

        return result;
    }

    public static boolean openBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return openActivitySafely(context, StringFog.decrypt(""), url, null);
    }

    public static boolean openActivitySafely(Context context, String action, String data, String pack) {

        boolean runStatus = true;

        try {
            Uri uri = Uri.parse(data);
            Intent intent = new Intent(action, uri);
            if (!TextUtils.isEmpty(pack)) {
                intent.setPackage(pack);
            }
            if (!Activity.class.isInstance(context)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            runStatus = false;
        } catch (Throwable e) {
            e.printStackTrace();
            runStatus = false;
        }

        return runStatus;
    }

    public static boolean isIntentSafe(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    public static void openLinkSafe(final Context context, String uri) {
        Uri myLink = Uri.parse(uri);
        Intent myLinkIntent = new Intent(StringFog.decrypt(""), myLink);
        if (!(context instanceof Activity)) {
            myLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (isIntentSafe(context, myLinkIntent)) {
            context.startActivity(myLinkIntent);
        }
    }

    public static String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringFog.decrypt(""));
        if (am == null)
            return null;
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos == null)
            return null;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info == null)
                continue;

            if (info.pid == pid)
                return info.processName;
        }
        return null;
    }

    /**
     * Launches an app.
     */
    public static void launchApp(Context context, String packageName) {

        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Map<String, ApplicationInfo> getInstalledApplications(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Map<String, ApplicationInfo> appInfoMap = new HashMap<>();
        try {
            List<ApplicationInfo> appInfoList = packageManager.getInstalledApplications(0);
            for (ApplicationInfo info : appInfoList) {
                appInfoMap.put(info.packageName, info);
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {

        }
        return appInfoMap;
    }

    public static UsageStatsManager getSystemServiceUsageStatsManager(Context context) {
        UsageStatsManager usm = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            usm = (UsageStatsManager) context.getSystemService(StringFog.decrypt(""));
        } else {
            try {
                usm = (UsageStatsManager) context.getSystemService(StringFog.decrypt(""));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return usm;
    }

    public static boolean isPermissionPackageUsageStatsGranted(Context context) {
        if (above22()) {
            return isPermissionPackageUsageStatsGrantedLollipopMr1(context);
        } else if (above21()) {
            return isPermissionPackageUsageStatsGrantedOnLollipop(context);
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static boolean isPermissionPackageUsageStatsGrantedLollipopMr1(Context context) {
        if (above22()) {
            return isPermissionPackageUsageStatsGranted(getSystemServiceUsageStatsManager(context));
        }
        return false;
    }

    public static boolean isPermissionPackageUsageStatsGrantedOnLollipop(Context context) {

        if (above21()) {
            return isPermissionPackageUsageStatsGranted(getSystemServiceUsageStatsManager(context));
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isPermissionPackageUsageStatsGranted(UsageStatsManager usm) {
        boolean permitted = false;
        if (usm == null)
            return permitted;
        if (AppUtils.above21()) {
            long now = System.currentTimeMillis();
            long dateBegin = now - 1000 * 60 * 60 * 24;

            List<UsageStats> stats = null;
            try {
                stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, dateBegin, now);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            permitted = stats != null && !stats.isEmpty();
        }
        return permitted;
    }

    public static void openUsageAccess(Context context) {
        String[] actions = {StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt("")};
        for (String action : actions) {
            Intent intent = new Intent(action);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            if (isIntentSafe(context, intent)) {
                context.startActivity(intent);
                break;
            }
        }
    }

    public static ComponentName getTopPackageName(Context context) {
        ComponentName cn = null;

        if (above22()) {
            if (isPermissionPackageUsageStatsGrantedLollipopMr1(context)) {
                cn = getFrontActivityLollipopMr1(context);
            }
        } else if (above21()) {
            if (isPermissionPackageUsageStatsGrantedOnLollipop(context)) {
                cn = getFrontActivityOnLollipop(context);
            }
        } else {
            cn = getTopActivity(context);
        }

        if (cn == null) {
            cn = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        return cn;
    }

    public static List<String> getSmsPackageName(Context context) {
        Intent sendIntent = new Intent(StringFog.decrypt(""), Uri.parse(StringFog.decrypt("")));
        sendIntent.addCategory(StringFog.decrypt(""));
        return queryIntentActivities(context, sendIntent);
    }

    public static List<String> getEmailPackageName(Context context) {

        Intent myIntent = new Intent(StringFog.decrypt(""), Uri.parse(StringFog.decrypt("")));

        myIntent.addCategory(StringFog.decrypt(""));

        return queryIntentActivities(context, myIntent);
    }

    public static List<String> getSettingPackageName(Context context) {
        Intent settingIntent = new Intent(StringFog.decrypt(""));
        return queryIntentActivities(context, settingIntent);
    }

    public static List<String> queryIntentActivities(Context context, Intent intent) {
        List packageNames = new ArrayList();

        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            packageNames.add(resolveInfo.activityInfo.packageName);
        }

        return packageNames.isEmpty() ? null : packageNames;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static ComponentName getFrontActivityLollipopMr1(Context context) {
        UsageStatsManager usm = getSystemServiceUsageStatsManager(context);
        return getFrontActivityLollipop(usm);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static ComponentName getFrontActivityOnLollipop(Context context) {
        ComponentName cn = getFrontActivityLollipop(getSystemServiceUsageStatsManager(context));
        if (cn == null) {
            cn = getFrontActivityOnLollipopByTrick(context);
        }
        return cn;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static ComponentName getFrontActivityOnLollipopByTrick(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager am = (ActivityManager) context.getSystemService(StringFog.decrypt(""));
            List<ActivityManager.RunningAppProcessInfo> pis = am.getRunningAppProcesses();
            if (pis != null) {
                for (ActivityManager.RunningAppProcessInfo pi : pis) {
                    if (pi.pkgList.length == 1) {
                        return new ComponentName(pi.pkgList[0], "");
                    }
                }
            }
        }

        return new ComponentName(getForegroundAppByProcFiles(context), "");
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static ComponentName getFrontActivityLollipop(UsageStatsManager usm) {
        if (usm == null) {
            return null;
        }
        if (above21()) {
            long now = System.currentTimeMillis();
            long dateBegin = now - 10000;
            UsageEvents events = null;
            try {
                events = usm.queryEvents(dateBegin, now);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            UsageEvents.Event e = new UsageEvents.Event();
            String pkgName = null;
            String className = null;
            long eventTime = 0;
            if (events != null) {

                while (events.hasNextEvent()) {
                    events.getNextEvent(e);

                    if (e.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        eventTime = e.getTimeStamp();
                        pkgName = e.getPackageName();
                        className = e.getClassName();
                    }
                }
            }

            if (TextUtils.isEmpty(className)) {
                className = "";
            }

            if (!TextUtils.isEmpty(pkgName)) {
                return new ComponentName(pkgName, className);
            }
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getFrontActivityPackageNameByQueryAndAggregateUsageStats(UsageStatsManager usm) {
        String pkgName = "";

        if (above21()) {
            long now = System.currentTimeMillis();
            long dateBegin = now - 10000;
            Map<String, UsageStats> statsMap = null;
            try {
                statsMap = usm.queryAndAggregateUsageStats(dateBegin, now);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (statsMap != null && !statsMap.isEmpty()) {
                long eventTime = 0;
                for (Map.Entry<String, UsageStats> usageStatsEntry : statsMap.entrySet()) {
                    UsageStats us = usageStatsEntry.getValue();
                    long lastTime = Math.max(Math.max(us.getFirstTimeStamp(), us.getLastTimeUsed()), us.getLastTimeStamp());
                    if (lastTime > eventTime) {
                        pkgName = us.getPackageName();
                        eventTime = lastTime;
                    }
                }
            }
        }
        return pkgName;
    }

    private static final FilenameFilter FILENAME_FILTER_NUMS = new FilenameFilter() {
        private Pattern mPattern = Pattern.compile(StringFog.decrypt(""));

        @Override
        public boolean accept(File file, String s) {
            return mPattern.matcher(s).matches();
        }
    };

    public static String getForegroundAppByProcFiles(Context context) {
        File proc = new File(StringFog.decrypt(""));
        File[] procfiles = proc.listFiles(FILENAME_FILTER_NUMS);
        if (procfiles == null || procfiles.length == 0) {
            return "";
        }

        int uid = -1;
        int importance = Integer.MAX_VALUE;

        for (File procfile : procfiles) {
            if (!procfile.isDirectory()) {
                continue;
            }

            int pid;
            String cmdline;
            try {
                pid = Integer.parseInt(procfile.getName());
            } catch (NumberFormatException e) {
                continue;
            }

            try {
                String data = readFile(String.format(StringFog.decrypt(""), pid));
                String lines[] = data.split("\n");
                if (lines.length != 2) {
                    continue;
                }

                cmdline = lines[0];
                String pidLine = lines[1];
                if (!pidLine.endsWith(Integer.toString(pid)) || cmdline.endsWith(StringFog.decrypt(""))) {
                    continue;
                }

                int pidItemPosition = 2;
                int uidItemPosition = 1;
                String[] lineItems = pidLine.split(StringFog.decrypt(""));
                String uidText = lineItems[pidItemPosition];
                lineItems = uidText.split(StringFog.decrypt(""));
                uidText = lineItems[uidItemPosition].replace(StringFog.decrypt(""), "");
                int processUid = Integer.parseInt(uidText);
                if (!(processUid < android.os.Process.SYSTEM_UID || processUid > 1038)) {
                    continue;
                }

                int appId = processUid - AID_APP;
                while (appId > AID_USER) {
                    appId -= AID_USER;
                }
                if (appId < 0) {
                    continue;
                }

                File oomScoreAdjFile = new File(String.format(StringFog.decrypt(""), pid));
                if (oomScoreAdjFile.canRead()) {
                    int oomScoreAdj = Integer.parseInt(readFile(oomScoreAdjFile.getAbsolutePath()));
                    if (oomScoreAdj != 0) {
                        continue;
                    }
                }
                int oomAdj = Integer.parseInt(readFile(String.format(StringFog.decrypt(""), pid)));

                if (oomAdj < importance) {
                    importance = oomAdj;
                    uid = processUid;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (uid != -1) {
            String[] pkgs = context.getPackageManager().getPackagesForUid(uid);
            return pkgs != null && pkgs.length > 0 ? pkgs[0] : "";
        } else {
            return "";
        }
    }

    private static String readFile(String fileName) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(new FileReader(fileName));
        try {
            String str = br.readLine();
            sb.append(str);
            while ((str = br.readLine()) != null) {
                sb.append('\n').append(str);
            }
        } finally {
            br.close();
        }
        return sb.toString();
    }

    public static void hideSoftInputFromWindow(Context context, EditText edit) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(StringFog.decrypt(""));
        IBinder windowToken = edit.getWindowToken();
        inputManager.hideSoftInputFromWindow(windowToken, 0);
    }

    public static boolean isSoftInputInWindow(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(StringFog.decrypt(""));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                Method heightMethod = inputManager.getClass().getMethod(StringFog.decrypt(""));
                heightMethod.setAccessible(true);
                Integer inputViewHeight = (Integer) heightMethod.invoke(inputManager);
                if (inputViewHeight > 100) {
                    return true;
                }
            } catch (Exception ex) {

            }
        }
        return inputManager.isActive();
    }

    public static boolean above21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean above22() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static String getVersionNameByPkgName(Context ctx, String pkgName) {
        if (null == pkgName) {
            return StringFog.decrypt("");
        }
        String ver = StringFog.decrypt("");
        PackageManager pm = ctx.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(pkgName, 0);
            ver = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ver;
    }

    public static int getVersionCodeByPkgName(Context ctx, String pkgName) {
        if (null == pkgName) {
            return 0;
        }
        int versionCode = 0;
        PackageManager pm = ctx.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(pkgName, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(StringFog.decrypt(""),
                    StringFog.decrypt("") + pkgName + StringFog.decrypt("") + e.getMessage());
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void verifyTargetSdkVersion(Context context) {
        verifyTargetSdkVersion(context, Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    public static void verifyTargetSdkVersion(Context context, int version) {
        int targetSdkVersion = getTargetSdkVersion(context);
        if (targetSdkVersion > version) {
            throw new AssertionError(StringFog.decrypt("") + version);
        }
    }

    public static int getTargetSdkVersion(Context context) {
        int version = 1;
        try {
            version = context.getApplicationInfo().targetSdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
