/*
 * Stand-in for Huawei HMS location kit's fused client (HMS is not served): updates come from the
 * platform's LocationManager, GPS first, else the network provider; a missing provider fails the
 * returned task, a missing permission throws.
 */
package com.huawei.hms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        LocationListener listener = (Location location) ->
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        listeners.put(callback, listener);
        try {
            // Only the request's interval reaches the platform; its priority and fastest interval
            // are ignored, unlike HMS, whose fused provider chooses its location sources by the
            // request's priority.
            locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, looper);
        } catch (IllegalArgumentException noProvider) {
            listeners.remove(callback);
            return new Task<>(noProvider);
        }
        return new Task<>(null);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
