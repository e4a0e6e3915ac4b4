package com.lorvanix.enjoytheservice.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Location through Android's LocationManager.
 */
public class LocationUtils {

    /**
     * The best last known location of the enabled providers that meet criteria (or, when none
     * meets it, of the provider that LocationManager.getBestProvider picks with the criteria
     * loosened): the most accurate fix, the newer one of two equally accurate. Null when there is
     * no fix, or when the app may not read the location.
     */
    public static Location getBestLocation(Context context, Criteria criteria) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) return null;
            List<String> providers = new ArrayList<>(manager.getProviders(criteria, true));
            if (providers.isEmpty()) {
                String provider = manager.getBestProvider(criteria, true);
                if (provider != null) providers.add(provider);
            }
            Location best = null;
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || isBetter(location, best))) {
                    best = location;
                }
            }
            return best;
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isBetter(Location location, Location best) {
        float accuracy = location.hasAccuracy() ? location.getAccuracy() : Float.MAX_VALUE;
        float bestAccuracy = best.hasAccuracy() ? best.getAccuracy() : Float.MAX_VALUE;
        if (accuracy != bestAccuracy) return accuracy < bestAccuracy;
        return location.getTime() > best.getTime();
    }
}
