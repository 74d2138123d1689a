package com.ad.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.jaldeto.cybighero.StringFog;
import com.selsabex.sdk.R;

import java.util.Iterator;
import java.util.List;

public class AppInfoUtils {

    /**
     * 获取app的icon
     */
    public static Drawable getAppIcon(Context context, String pkgName) {
        Drawable icon;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            icon = info.applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            icon = context.getResources().getDrawable(R.drawable.default_image);
        }
        return icon;
    }

    /**
     * 获取app的名称
     */
    public static String getAppLabel(Context context, String pkgName) {
        String label;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            label = info.applicationInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            label = StringCodec.decode(StringFog.decrypt(""));
        }
        return label;
    }

    public static void launchApp(Context context, String pkgName) {
        Intent resolveIntent = new Intent(StringCodec.decode(StringFog.decrypt("")), null);
        resolveIntent.addCategory(StringCodec.decode(StringFog.decrypt("")));
        resolveIntent.setPackage(pkgName);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> ris = pm.queryIntentActivities(resolveIntent, 0);
        Iterator<ResolveInfo> iter = ris.iterator();
        ResolveInfo ri = null;
        if (iter.hasNext()) {
            ri = iter.next();
        }
        if (ri != null) {
            String className = ri.activityInfo.name;

            Intent intent = new Intent(StringCodec.decode(StringFog.decrypt("")));
            intent.addCategory(StringCodec.decode(StringFog.decrypt("")));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = new ComponentName(pkgName, className);
            intent.setComponent(componentName);

            context.startActivity(intent);
        }
    }

    /**
     * 检测指定的应用是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (PackageInfo info : packageInfos) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
