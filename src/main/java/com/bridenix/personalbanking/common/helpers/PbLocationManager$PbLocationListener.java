/*
 * Callback through which a location lookup reports either a resolved location or the error that
 * prevented one.
 */
package com.bridenix.personalbanking.common.helpers;

import android.location.Location;

interface PbLocationListener {
    void updateCurrentLocation(Location location, Exception error);
}
