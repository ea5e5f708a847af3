/*
 * Tells RiskMinderApiImpl whether to ask the network location provider for a fix: true only when
 * that provider is switched on. Any failure reading the provider state counts as unavailable, so
 * the caller falls back to GPS.
 */
package com.ca.mobile.riskminder;

import android.content.Context;
import android.location.LocationManager;

class LocationProviderChecker {

    static boolean isNetworkLocationAvailable(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            Logger.logException("Exception while checking the network location provider", e);
            return false;
        }
    }
}
