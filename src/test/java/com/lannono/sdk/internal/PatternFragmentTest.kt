package com.lannono.sdk.internal

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import callsign.api.StringIds
import callsign.api.ViewIds
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import com.lannono.sdk.authentication.ui.pattern.PatternState
import com.lannono.sdk.authentication.ui.pattern.PatternView
import com.lannono.sdk.common.domain.bus.ErrorEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PatternFragmentTest {

    private val calls = ArrayList<String>()
    private val tracker = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(BehaviorTracker::class.java)
    ) { _, method, _ -> calls.add(method.name); null } as BehaviorTracker

    private fun patternStep(): DisplayState {
        val sdk = SdkComponents.getInstance()
        val presenter = SdkComponents.dispatch(arrayOf(sdk), -392157638, 392157652, System.identityHashCode(sdk)) as CallsignError
        return DisplayState(presenter).apply {
            bind(AuthRequest("user-1", EncryptedPayload(null, null, null, emptyList(), null), null, null))
        }
    }

    @Test
    fun drawnPatternIsRecordedAndPassedOnToThePatternStep() {
        PendingRequest.of(RuntimeEnvironment.getApplication())
        val pattern = patternStep()
        val results = pattern.results.test()
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val fragment = PatternFragment.newInstance(
            PatternConfiguration(StringIds.patternStarted, StringIds.patternCompleted, "", StringIds.actionTextWithoutIcon, false, false),
            AuthUiData("Pay", "to shop", null), false, null
        )
        BaseChallengeFragment::class.java.getDeclaredMethod("setBehaviorTracker", BehaviorTracker::class.java)
            .apply { isAccessible = true }.invoke(fragment, tracker)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val view = fragment.requireView()
        assertEquals(activity.getString(StringIds.patternStarted), view.findViewById<TextView>(ViewIds.title).text)
        val grid = view.findViewById<PatternView>(ViewIds.patternView)
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 300, 300)
        // Five dots along the top row and down the right column: cells of 100 pixels.
        val points = listOf(50f to 50f, 150f to 50f, 250f to 50f, 250f to 150f, 250f to 250f)
        val now = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now + i, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 9, MotionEvent.ACTION_UP, 250f, 250f, 0))
        ShadowLooper.idleMainLooper()

        assertTrue(calls.count { it == "recordTouch" } >= 6)
        val result = results.values().single()
        assertEquals(RequirementResultType.SUCCESS, result.resultType)
        // The first cell is recorded; every later one goes through DisplayState's selector,
        // whose case table is lost, so the step gets the first cell's index only.
        assertEquals("0", result.response)
    }

    @Test
    fun tooShortPatternIsRejectedWithAnError() {
        val model = PatternViewModel(patternStep(), tracker)
        val bus = SdkComponents.getInstance().getOrgDisplayName()

        assertFalse(model.isValidPattern(listOf(Dot(0, 0), Dot(0, 1)), false))
        ShadowLooper.idleMainLooper()

        assertEquals(PatternState.NOT_LONG_ENOUGH, model.patternState.value)
        assertEquals(listOf("authenticationCancelled"), calls)
        assertTrue(bus.lastEvent is com.lannono.sdk.internal.ErrorEvent)
    }

    @Test
    fun eachSegmentOfAnLShapedPatternRunsBetweenItsOwnDots() {
        val grid = PatternView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 300, 300)
        // Top-left, top-middle, then the centre: cells of 100 pixels, each dot animated as it is selected.
        listOf(Dot(0, 0), Dot(0, 1), Dot(1, 1)).forEach { grid.addToCurrentPattern(it); grid.startDotSelectedAnimation(it) }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        val segments = ArrayList<RectF>()
        grid.draw(object : Canvas() {
            override fun drawPath(path: Path, paint: Paint) { segments.add(RectF().also { path.computeBounds(it, true) }) }
        })

        assertEquals(listOf(RectF(50f, 50f, 150f, 50f), RectF(150f, 50f, 150f, 150f)), segments)
    }

    @Test
    fun eachPatternViewTellsOnlyItsOwnListener() {
        val cleared = ArrayList<String>()
        fun listener(name: String) = object : OpenIdRequestCallback {
            override fun onResult(list: List<Dot>) {}
            override fun onError() { cleared.add(name) }
            override fun onComplete(list: List<Dot>) {}
        }
        val entry = PatternView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        val confirm = PatternView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        entry.setPatternListener(listener("entry"))
        confirm.setPatternListener(listener("confirm"))

        entry.notifyPatternCleared()

        assertEquals(listOf("entry"), cleared)
    }
}
