package com.lannono.sdk.internal

import android.content.Context
import com.lannono.sdk.CallsignSdkState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK state of one channel, saved to the shared preferences. */
@RunWith(RobolectricTestRunner::class)
class SdkStateStoreTest {

    @Test
    fun eachChannelSavesItsStateUnderItsOwnKey() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("callsign", Context.MODE_PRIVATE)
        listOf(1 to CallsignSdkState.ACTIVATED, 2 to CallsignSdkState.NOT_ACTIVATED).forEach { (channel, state) ->
            SdkStateStore(channel).apply { this.prefs = prefs; pendingRequest = PendingRequest.of(app) }.updateState(state)
        }

        assertEquals("ACTIVATED", prefs.getString("ch1_callsign_state", null))
        assertEquals("NOT_ACTIVATED", prefs.getString("ch2_callsign_state", null))
    }
}
