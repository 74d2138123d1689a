package com.ad.home;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.selsabex.ComponentContext;

import java.util.List;
import java.util.Locale;

/**
 * The device's city, from its last known location, kept for the config filters.
 */
public class CityLocator {
    private static final CityLocator INSTANCE = new CityLocator();
    private static final String KEY_CITY = "city";

    public static CityLocator getInstance() {
        return INSTANCE;
    }

    public String getCity() {
        return PreferenceUtils.getInstance().getString(KEY_CITY, null);
    }

    public void refreshLocation() {
        try {
            Context context = ComponentContext.getContext();
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null || !Geocoder.isPresent()) {
                return;
            }
            List<Address> list = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty() && list.get(0).getLocality() != null) {
                PreferenceUtils.getInstance().putString(KEY_CITY, list.get(0).getLocality());
            }
        } catch (Exception ignored) {
            // no permission or no geocoder: keep the last city
        }
    }
}
