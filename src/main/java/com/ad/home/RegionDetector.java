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
        String simC = getSimCountry();
        String desc = "";
        String type = "";

        if(isKnownCountry(simC)){
            type = StringDecoder.decode(StringFog.decrypt(""));
            desc = simC;
            reported = true;
        }

        String localC = getLocaleCountry();


        String providerC = getProviderCountry();
        if(isKnownCountry(providerC)){
            if(!reported){
                type = StringDecoder.decode(StringFog.decrypt(""));
                desc = providerC;
            }
            reported = true;
        }

        if(reported){
            StatisticsUtils.statistics(StringDecoder.decode(StringFog.decrypt("")),StringDecoder.decode(StringFog.decrypt("")),
                    new String[]{StringDecoder.decode(StringFog.decrypt("")),String.valueOf(true),
                            StringDecoder.decode(StringFog.decrypt("")),simC+StringDecoder.decode(StringFog.decrypt(""))+localC,
                            StringDecoder.decode(StringFog.decrypt("")),type+StringDecoder.decode(StringFog.decrypt(""))+desc});
        }else{
            StatisticsUtils.statistics(StringDecoder.decode(StringFog.decrypt("")),StringDecoder.decode(StringFog.decrypt("")),
                    new String[]{StringDecoder.decode(StringFog.decrypt("")),String.valueOf(false)});
        }

        return reported;
    }

    private static boolean isKnownCountry(String providerC) {
        if(TextUtils.isEmpty(providerC)){
            return false;
        }
        return ListUtils.contains(COUNTRY_CODES,providerC);
    }


    public static String getSimCountry(){
        return SystemUtils.getSimCountry(ComponentContext.getContext());
    }

    public static String getLocaleCountry(){
        LocaleListCompat locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        String localeC = "";
        if(!locale.isEmpty()){
            Locale lc = locale.get(0);
            if(lc!=null) {
                localeC = lc.getCountry();
            }
        }

        if(TextUtils.isEmpty(localeC)){
            localeC = Locale.getDefault().getCountry();
        }

        return localeC;
    }

    public static String getProviderCountry(){
        return RemoteConfigManager.getInstance().getRemoteKey();
    }

    public static String getCountry(){
        String c = getProviderCountry();

        if(TextUtils.isEmpty(c)){
            c = getSimCountry();
        }

        if(TextUtils.isEmpty(c)){
            c = getLocaleCountry();
        }
        return c;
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
