/*
 * Writes each touch event of a swipe into its SwipeTouchData: a down event starts a new swipe at the
 * finger's raw position, and every event moves the current and end position there.
 */
package com.lannono.sdk.internal;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public final class SwipeTouchRecorder {

    @NonNull
    private final SwipeTouchData touchData;

    public SwipeTouchRecorder(@NonNull SwipeTouchData touchData) {
        this.touchData = touchData;
    }

    public void update(@NonNull MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchData.startX = rawX;
            touchData.startY = rawY;
        }
        touchData.currentX = rawX;
        touchData.currentY = rawY;
        touchData.endX = rawX;
    }
}
