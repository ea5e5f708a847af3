/*
 * Stand-in for Huawei HMS location kit's callback (HMS is not served).
 */
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
