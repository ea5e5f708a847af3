/*
 * A screen probe runs under a fixed Robolectric display configuration, and its ScreenMetrics are
 * compared with what the platform's own display metrics report, while the timestamp comes from a
 * clock passed in as a lambda.
 */
package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.lannono.datacollector.ieservice.model.ScreenOrientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

/** Device probes reading what the platform reports (Robolectric's display, telephony and file-system shadows). */
@RunWith(RobolectricTestRunner.class)
public class DeviceProbeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "w400dp-h700dp-land-xhdpi")
    public void screenInfoCarriesTheDisplaySizeDensityAndSourceTime() {
        CollectionResponse response = new CollectionResponse();
        CryptoNative probe = new CryptoNative(context, () -> 1_700_000_000_000L);

        probe.collect(response);

        ScreenMetrics metrics = (ScreenMetrics) response.value;
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        assertEquals("screenInfo", probe.getKey());
        // Width and height are compared with the platform's display metrics rather than fixed
        // numbers, since those follow from the dp sizes and the density.
        assertEquals(display.widthPixels, metrics.getWidthPixels());
        assertEquals(display.heightPixels, metrics.getHeightPixels());
        assertEquals(2f, metrics.getDensity(), 0f);
        assertEquals(1_700_000_000_000L, metrics.getTimestamp());
        assertEquals(ScreenOrientation.LANDSCAPE, probe.getScreenOrientation());
    }
}
