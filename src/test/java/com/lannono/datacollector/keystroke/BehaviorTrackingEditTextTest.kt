package com.lannono.datacollector.keystroke

import com.lannono.datacollector.CollectionDetails
import com.lannono.sdk.CallsignError
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException
import com.lannono.sdk.internal.KeystrokeCollector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Keystroke collection: the field's own text watcher records each change into its behaviour tracker. */
@RunWith(RobolectricTestRunner::class)
class BehaviorTrackingEditTextTest {

    private val field = BehaviorTrackingEditText(RuntimeEnvironment.getApplication())

    @Test
    fun typingRecordsOneKeystrokePerChangeForTheCollection() {
        field.append("a")
        field.append("b")
        field.append("c")
        val collector = shadowOf(field).watchers.filterIsInstance<KeystrokeCollector>().single()
        val keystrokes = collector.status.collectWithKeystrokes().c().keystrokes
        assertEquals(listOf(1, 2, 3), keystrokes.map { it.index })
    }

    @Test
    fun withoutAnInitialisedSdkTheCollectionReportsTheFieldNotInitialised() {
        val details = CollectionDetails.Builder("user-1", "session-1", "tx-1").build()
        assertThrows(CallsignSdkNotInitializedException::class.java) { field.initialize(details, false) }
        field.append("a")
        var reported: CallsignError? = null
        field.sendCollectedData(object : KeystrokeCollectionCallback {
            override fun onComplete() {}
            override fun onError(error: CallsignError, message: String?) { reported = error }
        })
        assertEquals(CallsignError.BEHAVIOR_TRACKING_VIEW_NOT_INITIALIZED, reported)
    }
}
