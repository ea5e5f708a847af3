package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bridenix.personalbanking.R;
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callsign.api.LayoutIds;
import callsign.api.StringIds;
import callsign.api.ViewIds;

/** The PIN screen's keys and buttons, as the pad controller routes them to its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class PinPadControllerTest {

    private final List<String> calls = new ArrayList<>();
    private View root;

    @Before
    public void buildPad() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light_NoActionBar_Bridge);
        root = LayoutInflater.from(context).inflate(LayoutIds.pinFragment, null);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        BehaviorTracker tracker = (BehaviorTracker) Proxy.newProxyInstance(BehaviorTracker.class.getClassLoader(),
                new Class<?>[]{BehaviorTracker.class}, (proxy, method, args) -> null);
        new PinPadController(root, tracker, new PinPadController.Callbacks() {
            @Override public void onPinSubmitted(int pin) { calls.add("pin " + pin); }
            @Override public void onClear() { calls.add("clear"); }
            @Override public void onEnter() { calls.add("enter"); }
            @Override public void onForgotPin() { calls.add("forgot"); }
            @Override public void onRetry() { calls.add("retry"); }
        }, new PinKeypadStyle(), false, null, StringIds.submitTextWithoutIcon);
    }

    @Test
    public void pressingKeyOneSubmitsOne() {
        ViewGroup pad = root.findViewById(ViewIds.touchInterceptLayout);
        View key = root.findViewById(ViewIds.pin1);
        Rect bounds = new Rect();
        key.getDrawingRect(bounds);
        pad.offsetDescendantRectToMyCoords(key, bounds);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));

        assertEquals(List.of("pin 1"), calls);
    }

    @Test
    public void tappingSubmitEntersThePin() {
        root.findViewById(ViewIds.submitButton).performClick();

        assertEquals(List.of("enter"), calls);
    }
}
