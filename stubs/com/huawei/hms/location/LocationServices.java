/*
 * Stand-in for Huawei HMS location kit (HMS is not served): hands out the fused location client,
 * which here reads the platform's LocationManager.
 */
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
