/*
 * A LinearLayout that remembers the pointer count of the last event offered to
 * onInterceptTouchEvent and exposes it through getPointerCount, while leaving the default
 * intercept decision unchanged.
 */
package com.lannono.sdk.authentication.ui.pin.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class InterceptTouchLinearLayout extends LinearLayout {

    /**
     * Stays 0 until the first intercepted event arrives.
     */
    private int mPointerCount;

    public InterceptTouchLinearLayout(Context context) {
        super(context);
    }

    public InterceptTouchLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPointerCount() {
        return mPointerCount;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mPointerCount = ev.getPointerCount();
        return super.onInterceptTouchEvent(ev);
    }
}
