/*
 * PbLocationManager on Google Play services' fused location provider.
 */
package com.bridenix.personalbanking.common.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

public class GoogleLocationManager extends PbLocationManager {
    private final FusedLocationProviderClient client;
    /**
     * The callback is kept in a field so that stopLocationUpdates removes the same instance
     * startLocationUpdates registered; a new callback object would not match that registration.
     */
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult result) {
            // Only the newest fix of each delivered result goes to the listener, with a null
            // error.
            listener.updateCurrentLocation(result.getLastLocation(), null);
        }
    };

    public GoogleLocationManager(Context context, PbLocationListener listener) {
        super(context, listener);
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * The lint check for a location permission is suppressed, so callers must hold it first. A
     * request that fails is passed to the listener through the task's failure listener, as a null
     * location with the error.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void startLocationUpdates() {
        // Asks for high-accuracy fixes at UPDATE_INTERVAL_MS, which is 10,000 ms.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS).build();
        // Results are delivered on the main looper, so the listener runs on the UI thread.
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                .addOnFailureListener(error -> listener.updateCurrentLocation(null, error));
    }

    @Override
    public void stopLocationUpdates() {
        client.removeLocationUpdates(callback);
    }
}
