/*
 * Drives the location manager under test through Robolectric's shadow LocationManager. Once
 * fine-location permission is granted, a fix simulated while updates run must reach the callback.
 * A fix simulated after stopLocationUpdates must not.
 */
package com.bridenix.personalbanking.common.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HuaweiLocationManagerTest {

    @Test
    public void fixesReachTheListenerUntilUpdatesStop() {
        Application application = RuntimeEnvironment.getApplication();
        // Granted first, so the platform lets a listener register for GPS updates.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager platform = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        List<Location> fixes = new ArrayList<>();
        PbLocationManager manager = new HuaweiLocationManager(application, (location, error) -> fixes.add(location));

        manager.startLocationUpdates();
        Location dubai = new Location(LocationManager.GPS_PROVIDER);
        dubai.setLatitude(25.2);
        dubai.setLongitude(55.27);
        shadowOf(platform).simulateLocation(dubai);
        // Drains the main looper so any callback posted there has run before updates are stopped.
        ShadowLooper.idleMainLooper();
        manager.stopLocationUpdates();
        shadowOf(platform).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        ShadowLooper.idleMainLooper();

        // Exactly one fix shows that the second, empty location came after removal and was
        // dropped; its latitude of 25.2 marks it as the first fix.
        assertEquals(1, fixes.size());
        assertEquals(25.2, fixes.get(0).getLatitude(), 1e-9);
    }
}
