/*
 * Opens the product splash screen and reads its private isLocationReceived flag through
 * reflection. This checks that updateCurrentLocation records only the latest callback: a fix sets
 * the flag, and a later call with no location and an error clears it again.
 */
package com.bridenix.personalbanking.home2.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ProductSplashScreenTemplate2ActivityTest {

    /**
     * getDeclaredField ties this helper to the field's exact name; renaming isLocationReceived or
     * changing it from boolean makes this throw instead of returning.
     */
    private static boolean locationReceived(ProductSplashScreenTemplate2Activity activity) throws Exception {
        Field field = ProductSplashScreenTemplate2Activity.class.getDeclaredField("isLocationReceived");
        field.setAccessible(true);
        return field.getBoolean(activity);
    }

    @Test
    public void opensAndTracksOnlyTheLatestLocationFix() throws Exception {
        ProductSplashScreenTemplate2Activity activity = Robolectric.buildActivity(ProductSplashScreenTemplate2Activity.class).setup().get();
        assertFalse(activity.isFinishing());
        activity.updateCurrentLocation(new Location("gps"), null);
        assertTrue(locationReceived(activity));
        activity.updateCurrentLocation(null, new Exception("no fix"));
        assertFalse(locationReceived(activity));
    }
}
