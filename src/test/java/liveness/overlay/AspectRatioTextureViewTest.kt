package liveness.overlay

import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AspectRatioTextureViewTest {

    @Test
    fun aLayoutWithZeroHeightKeepsTheScaleAtOne() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val view = AspectRatioTextureView(context)
        parent.addView(view)
        parent.layout(0, 0, 100, 200)
        view.layout(0, 0, 100, 0)
        assertEquals(1f, view.scaleX)
        assertEquals(1f, view.scaleY)
    }
}
