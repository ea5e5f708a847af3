/*
 * A single key fills a pad. A PinTouchListener on the key gets a callback for the pressed view, a
 * callback for release, the pad and a recording tracker. A down and then an up are dispatched to
 * the pad. Tracker calls, the release callback and the click all land in one shared list in the
 * order they happen, so the final check fixes their sequence.
 */
package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;
import com.lannono.sdk.authentication.ui.pin.presentation.InterceptTouchLinearLayout;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A PIN key touched through its pad: each touch is recorded, down presses the key, up releases and clicks it. */
@RunWith(RobolectricTestRunner.class)
public class PinTouchListenerTest {

    @Test
    public void touchOnAKeyIsRecordedPressedAndClicked() {
        List<String> seen = new ArrayList<>();
        BehaviorTracker tracker = (BehaviorTracker) Proxy.newProxyInstance(BehaviorTracker.class.getClassLoader(),
                new Class<?>[]{BehaviorTracker.class}, (proxy, method, args) -> {
                    seen.add(method.getName());
                    return null;
                });
        InterceptTouchLinearLayout pad = new InterceptTouchLinearLayout(RuntimeEnvironment.getApplication());
        TextView key = new TextView(pad.getContext());
        // The key fills the pad exactly, and measure and layout give both real bounds, so a touch
        // at (50, 50) lands on the key.
        pad.addView(key, 100, 100);
        pad.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 100, 100);
        List<TextView> downs = new ArrayList<>();
        key.setOnTouchListener(new PinTouchListener(downs::add, () -> seen.add("up"), pad, tracker));
        key.setOnClickListener(v -> seen.add("click"));

        long now = SystemClock.uptimeMillis();
        // Events go to the pad, not the key, so they reach the listener through the pad's own
        // dispatch.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertSame(key, downs.get(0));
        assertTrue(key.isPressed());
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 50, 50, 0));
        assertFalse(key.isPressed());
        // Each event is recorded first, and the release callback runs before the click listener
        // fires.
        assertEquals(List.of("recordTouch", "recordTouch", "up", "click"), seen);
    }
}
