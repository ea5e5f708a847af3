package com.lannono.sdk.internal

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A swipe card's logo is cut to a circle drawn on the centre square of the image. */
@RunWith(RobolectricTestRunner::class)
class CircleTransformTest {

    @Test
    fun drawsOnTheCentreSquareAndReleasesTheSource() {
        val logo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)

        val round = CircleTransform().transform(logo)

        assertEquals(20, round.width)
        assertEquals(20, round.height)
        assertTrue(logo.isRecycled)
    }
}
