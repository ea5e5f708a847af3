/*
 * PbLocationManager on Huawei Mobile Services' fused location provider.
 */
package com.bridenix.personalbanking.common.helpers;

import android.content.Context;
import android.os.Looper;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;

public class HuaweiLocationManager extends PbLocationManager {
    private final FusedLocationProviderClient client;
    /**
     * Held in a field so that removeLocationUpdates is given the same callback instance that was
     * registered.
     */
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            // Passes on the latest fix of the result; the error is null.
            listener.updateCurrentLocation(result.getLastLocation(), null);
        }
    };

    public HuaweiLocationManager(Context context, PbLocationListener listener) {
        super(context, listener);
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public void startLocationUpdates() {
        // If the request throws SecurityException, the screen is not crashed. The listener instead
        // gets a null location and the exception.
        try {
            // Same request as the Google variant: high accuracy, one update every 10,000 ms,
            // delivered on the main looper.
            client.requestLocationUpdates(LocationRequest.create().setInterval(UPDATE_INTERVAL_MS)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), callback, Looper.getMainLooper());
        } catch (SecurityException error) {
            listener.updateCurrentLocation(null, error);
        }
    }

    @Override
    public void stopLocationUpdates() {
        client.removeLocationUpdates(callback);
    }
}
