package com.ad.home;

import android.content.res.Resources;
import android.support.v4.os.ConfigurationCompat;
import android.support.v4.os.LocaleListCompat;
import android.text.TextUtils;

import com.jaldeto.cybighero.StringFog;
import com.open.sdk.StatisticsUtils;
import com.selsabex.ComponentContext;
import com.selsabex.utils.SystemUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegionDetector {

    private static final String TAG = RegionDetector.class.getName();
    private static final String[] COUNTRY_CODES = {
            StringDecoder.decode(StringFog.decrypt("")),
            StringDecoder.decode(StringFog.decrypt(""))
    };
    public static interface RegionListener{
        void onReport();
    }

    public static List<RegionListener> listeners = new CopyOnWriteArrayList<>();

    public static boolean report(){
        boolean reported = false;
        String simCountry = getSimCountry();
        String desc = "";
        String type = "";

        if(isKnownCountry(simCountry)){
            type = StringDecoder.decode(StringFog.decrypt(""));
            desc = simCountry;
            reported = true;
        }

        String localeCountry = getLocaleCountry();


        String providerCountry = getProviderCountry();
        if(isKnownCountry(providerCountry)){
            if(!reported){
                type = StringDecoder.decode(StringFog.decrypt(""));
                desc = providerCountry;
            }
            reported = true;
        }

        if(reported){
            StatisticsUtils.statistics(StringDecoder.decode(StringFog.decrypt("")),StringDecoder.decode(StringFog.decrypt("")),
                    new String[]{StringDecoder.decode(StringFog.decrypt("")),String.valueOf(true),
                            StringDecoder.decode(StringFog.decrypt("")),simCountry+StringDecoder.decode(StringFog.decrypt(""))+localeCountry,
                            StringDecoder.decode(StringFog.decrypt("")),type+StringDecoder.decode(StringFog.decrypt(""))+desc});
        }else{
            StatisticsUtils.statistics(StringDecoder.decode(StringFog.decrypt("")),StringDecoder.decode(StringFog.decrypt("")),
                    new String[]{StringDecoder.decode(StringFog.decrypt("")),String.valueOf(false)});
        }

        return reported;
    }

    private static boolean isKnownCountry(String country) {
        if(TextUtils.isEmpty(country)){
            return false;
        }
        return ListUtils.contains(COUNTRY_CODES,country);
    }


    public static String getSimCountry(){
        return SystemUtils.getSimCountry(ComponentContext.getContext());
    }

    public static String getLocaleCountry(){
        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        String country = "";
        if(!locales.isEmpty()){
            Locale locale = locales.get(0);
            if(locale!=null) {
                country = locale.getCountry();
            }
        }

        if(TextUtils.isEmpty(country)){
            country = Locale.getDefault().getCountry();
        }

        return country;
    }

    public static String getProviderCountry(){
        return RemoteConfigManager.getInstance().getRemoteKey();
    }

    public static String getCountry(){
        String country = getProviderCountry();

        if(TextUtils.isEmpty(country)){
            country = getSimCountry();
        }

        if(TextUtils.isEmpty(country)){
            country = getLocaleCountry();
        }
        return country;
    }

    private static RemoteConfigManager.ConfigListener stateCallback = new ListenerDispatcher();
    public static void addListener(RegionListener listener){
        if(listeners.isEmpty()){
            RemoteConfigManager.getInstance().addListener(stateCallback);
        }
        listeners.add(listener);
    }

    public static void removeListener(RegionListener listener){
        listeners.remove(listener);
        if(listeners.isEmpty()){
            RemoteConfigManager.getInstance().removeListener(stateCallback);
        }
    }

}
