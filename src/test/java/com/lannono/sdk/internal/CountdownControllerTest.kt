package com.lannono.sdk.internal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A one-second countdown that reports when it runs out. */
@RunWith(RobolectricTestRunner::class)
class CountdownControllerTest {

    @Test
    fun aCountdownStartedAfterTheFirstFinishedAlsoFinishes() {
        val countdown = CountdownController(1000)
        var finished = 0
        countdown.start { finished++ }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        countdown.start { finished++ }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        assertEquals(2, finished)
    }
}
