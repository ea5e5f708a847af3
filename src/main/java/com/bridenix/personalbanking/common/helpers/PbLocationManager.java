/*
 * Follows the device's location for a screen: startLocationUpdates begins, stopLocationUpdates
 * ends, and each fix (or failure) goes to the screen's PbLocationListener. GoogleLocationManager
 * and HuaweiLocationManager do it through each vendor's location services.
 */
package com.bridenix.personalbanking.common.helpers;

import android.content.Context;
import android.location.Location;

public abstract class PbLocationManager {
    /** Told of each fix, or of the error that kept one from coming. */
    public interface PbLocationListener {
        void updateCurrentLocation(Location location, Exception error);
    }

    /** Updates every ten seconds. */
    protected static final long UPDATE_INTERVAL_MS = 10_000L;

    protected final Context context;
    protected final PbLocationListener listener;

    protected PbLocationManager(Context context, PbLocationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void startLocationUpdates();

    public abstract void stopLocationUpdates();
}
