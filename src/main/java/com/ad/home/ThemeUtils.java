package com.ad.home;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.TintTypedArray;
import android.util.TypedValue;

import com.selsabex.sdk.R;

public class ThemeUtils {
    public static int dpToPx(final Context context, final int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
    
    public static int spToPx(final Context context, final int sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
    
    private static TypedValue typedValueCache = null;
    
    private static int resolveColorAttr(final Context context, final int attr, final int defaultColor) {
        if (ThemeUtils.typedValueCache == null) {
            ThemeUtils.typedValueCache = new TypedValue();
        }
        try {
            final Resources.Theme theme = context.getTheme();
            if (theme != null && theme.resolveAttribute(attr, ThemeUtils.typedValueCache, true)) {
                if (ThemeUtils.typedValueCache.type >= TypedValue.TYPE_FIRST_INT && ThemeUtils.typedValueCache.type <= TypedValue.TYPE_LAST_INT) {
                    return ThemeUtils.typedValueCache.data;
                }
                if (ThemeUtils.typedValueCache.type == TypedValue.TYPE_STRING) {
                    return context.getResources().getColor(ThemeUtils.typedValueCache.resourceId);
                }
            }
        }
        catch (Exception ex) {}
        return defaultColor;
    }
    
    public static int getWindowBackgroundColor(final Context context, final int defaultColor) {
        return resolveColorAttr(context, android.R.attr.windowBackground, defaultColor);
    }
    
    public static int getTextColorPrimary(final Context context, final int defaultColor) {
        return resolveColorAttr(context, android.R.attr.textColorPrimary, defaultColor);
    }
    
    public static int getTextColorSecondary(final Context context, final int defaultColor) {
        return resolveColorAttr(context, android.R.attr.textColorSecondary, defaultColor);
    }
    
    public static int getColorPrimary(final Context context, final int defaultColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveColorAttr(context, android.R.attr.colorPrimary, defaultColor);
        }
        return resolveColorAttr(context, R.attr.colorPrimary, defaultColor);
    }
    
    public static int getColorPrimaryDark(final Context context, final int defaultColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveColorAttr(context, android.R.attr.colorPrimaryDark, defaultColor);
        }
        return resolveColorAttr(context, R.attr.colorPrimaryDark, defaultColor);
    }
    
    public static int getColorAccent(final Context context, final int defaultColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveColorAttr(context, android.R.attr.colorAccent, defaultColor);
        }
        return resolveColorAttr(context, R.attr.colorAccent, defaultColor);
    }
    
    public static int getColorControlNormal(final Context context, final int defaultColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveColorAttr(context, android.R.attr.colorControlNormal, defaultColor);
        }
        return resolveColorAttr(context, R.attr.colorControlNormal, defaultColor);
    }
    
    public static int getColorControlActivated(final Context context, final int defaultColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveColorAttr(context, android.R.attr.colorControlActivated, defaultColor);
        }
        return resolveColorAttr(context, R.attr.colorControlActivated, defaultColor);
    }
    
    public static int getColorControlHighlight(final Context context, final int defaultColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveColorAttr(context, android.R.attr.colorControlHighlight, defaultColor);
        }
        return resolveColorAttr(context, R.attr.colorControlHighlight, defaultColor);
    }
    
    public static int getColorButtonNormal(final Context context, final int defaultColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveColorAttr(context, android.R.attr.colorButtonNormal, defaultColor);
        }
        return resolveColorAttr(context, R.attr.colorButtonNormal, defaultColor);
    }
    
    public static int getColorSwitchThumbNormal(final Context context, final int defaultColor) {
        return resolveColorAttr(context, R.attr.colorSwitchThumbNormal, defaultColor);
    }
    
    public static int getAttrType(final TypedArray a, final int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return a.getType(index);
        }
        final TypedValue value = a.peekValue(index);
        if (value == null) {
            return TypedValue.TYPE_NULL;
        }
        return value.type;
    }
    
    public static CharSequence getStringOrDefault(final TypedArray a, final int index, final CharSequence defValue) {
        final String str = a.getString(index);
        if (str != null) {
            return str;
        }
        return defValue;
    }
    
    public static CharSequence getStringOrDefault(final TintTypedArray a, final int index, final CharSequence defValue) {
        final String str = a.getString(index);
        if (str != null) {
            return str;
        }
        return defValue;
    }
}
