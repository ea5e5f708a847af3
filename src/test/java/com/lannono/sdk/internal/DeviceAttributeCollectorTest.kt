/*
 * Each collector gets the application context or a given input, writes one value into a fresh
 * CollectionResponse through collect, and the test reads that value back. Shadowed Build fields, a
 * fixed locale and an injected clock make every expected value fixed in advance.
 */
package com.lannono.sdk.internal

import android.os.Build
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import java.util.Locale
import java.util.TimeZone

/** Device attributes read from the device (Robolectric's Build and clock) into their responses. */
@RunWith(RobolectricTestRunner::class)
class DeviceAttributeCollectorTest {

    @Test
    fun attributesWriteTheDeviceValuesUnderTheirKeys() {
        // The shadowed model and release are set before the collectors are created, so they see
        // these values whether they read Build at construction or at collect.
        ShadowBuild.setModel("Pixel 9")
        ShadowBuild.setVersionRelease("15")
        val context = RuntimeEnvironment.getApplication()

        val model = CollectionResponse()
        DeviceModelAttribute(context).apply { assertEquals("model", getKey()) }.collect(model)
        assertEquals("Pixel 9", (model.value as StringValue).value)

        val os = CollectionResponse()
        CSXStorageFactory(context).collect(os)
        // The release is reported with an "Android " prefix: release 15 gives "Android 15".
        assertEquals("Android 15", (os.value as StringValue).value)

        val board = CollectionResponse()
        BoardCollector(context).collect(board)
        // The board value is compared as the raw Build.BOARD value, not unwrapped from a
        // StringValue like the others.
        assertEquals(Build.BOARD, board.value)

        val locale = CollectionResponse()
        LocaleProbe(Locale("ar", "AE")).collect(locale)
        assertEquals("ar_AE", (locale.value as StringValue).value)
    }

    @Test
    fun deviceTimeCarriesZoneAndTheSourcesClock() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"))
        val response = CollectionResponse()

        DeviceTimeTask { 1_700_000_000_000L }.collect(response)

        val time = response.value as DeviceTime
        assertEquals("Asia/Dubai", time.timezone)
        assertEquals(1_700_000_000_000L, time.timestamp)
    }
}
