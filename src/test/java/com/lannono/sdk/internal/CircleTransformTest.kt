package com.lannono.sdk.internal

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A swipe card's logo is cut to a circle from the centre square of the image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CircleTransformTest {

    @Test
    fun cutsTheCentreSquareToACircle() {
        val logo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        val round = CircleTransform().transform(logo)

        assertEquals(20, round.width)
        assertEquals(20, round.height)
        assertEquals(Color.RED, round.getPixel(10, 10))
        assertEquals(0, Color.alpha(round.getPixel(0, 0)))
    }
}
