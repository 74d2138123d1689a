package com.ad.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.jaldeto.cybighero.StringFog;
import com.selsabex.ComponentContext;

/**
 * PermissionUtils for Android 6.0
 */
public class PermissionUtils {

    public static final int REQUEST_CODE_SETTINGS = 4008;

    public static boolean isPermissionMissing(String name) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ComponentContext.getContext(), name) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Activity request permissions.
     *
     * @param activity    Activity that impl {@link ActivityCompat.OnRequestPermissionsResultCallback}
     * @param requestCode interface the request code
     * @param permissions the requested permission array
     * @return false if the app settings screen was opened instead, true otherwise
     */
    public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
        if (permissions == null) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissionsDenied(permissions, activity)) {
                Intent intent = new Intent(StringCodec.decode(StringFog.decrypt("")));
                intent.setData(Uri.fromParts(StringCodec.decode(StringFog.decrypt("")), activity.getPackageName(), null));
                activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                return false;
            } else {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }
        return true;
    }

    /**
     * Fragment request permissions
     *
     * @param fragment    Fragment that impl {@link ActivityCompat.OnRequestPermissionsResultCallback}
     * @param requestCode interface the request code
     * @param permissions the requested permission array
     * @return false if the app settings screen was opened instead, true otherwise
     */
    public static boolean requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        if (permissions == null) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissionsDenied(permissions, fragment.getActivity())) {
                Intent intent = new Intent(StringCodec.decode(StringFog.decrypt("")));
                intent.setData(Uri.fromParts(StringCodec.decode(StringFog.decrypt("")), fragment.getActivity().getPackageName(), null));
                fragment.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                return false;
            } else {
                fragment.requestPermissions(permissions, requestCode);
            }
        }
        return true;
    }

    /**
     * Fragment request missing permissions strictly
     *
     * @param fragment    Fragment that impl {@link ActivityCompat.OnRequestPermissionsResultCallback}
     * @param requestCode interface the request code
     * @param permissions the requested permission array
     * @return false if the app settings screen was opened instead, true otherwise
     */
    public static boolean requestPermissionsStrict(Fragment fragment, int requestCode, String[] permissions) {
        if (permissions != null && fragment != null && fragment.getActivity() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkPermissionsDenied(permissions, fragment.getActivity())) {
                    Intent intent = new Intent(StringCodec.decode(StringFog.decrypt("")));
                    intent.setData(Uri.fromParts(StringCodec.decode(StringFog.decrypt("")), fragment.getActivity().getPackageName(),
                            null));
                    fragment.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                    return false;
                } else {
                    fragment.requestPermissions(permissions, requestCode);
                }
            }
            return true;
        }
        return true;
    }

    public static boolean checkPermissionsDenied(String[] permissions, Activity activity) {
        if (activity == null) {
            return false;
        }

        boolean denied = false;
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                if (PreferenceUtils.getInstance().getBoolean(permissions[i], true)) {
                    PreferenceUtils.getInstance().putBoolean(permissions[i], false);
                    denied = false;
                } else {
                    denied = true;
                }
                if (denied) {
                    break;
                }
            }
        }
        return denied;
    }

}
