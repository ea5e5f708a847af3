package com.lannono.sdk.internal;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Class to track the last touch position of the device, if one exists.
 */
public final class TouchTracker {

    /**
     * Touch data to apply the most recent position to.
     */
    private final @NonNull TouchState touchData;

    /**
     * Creates an instance of {@link TouchTracker}.
     *
     * @param touchData Touch data to apply the most recent position to; must be non-{@code null}.
     */
    public TouchTracker(@NonNull final TouchState touchData) {
        this.touchData = touchData;
    }


    private void setMovePoint(float rawX, float rawY, float x, float y) {
        this.touchData.xCurrent = x;
        this.touchData.yCurrent = y;
        this.touchData.xCurrentRaw = rawX;
        this.touchData.yCurrentRaw = rawY;
    }

    /**
     * Respond to a touch event.
     *
     * @param event The touch event; must be non-{@code null}.
     */
    public final void onTouchEvent(@NonNull final MotionEvent event) {

        final int eventCode = event.getActionMasked();

        float rawX = event.getRawX();
        float rawY = event.getRawY();
        float displayX = event.getX();
        float displayY = event.getY();

        switch (eventCode) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                this.touchData.xDown = -1;

                this.touchData.yDown = -1;

                this.touchData.xCurrent = -1;

                this.touchData.yCurrent = -1;

                break;

            case MotionEvent.ACTION_DOWN:

                this.touchData.xDown = displayX;
                this.touchData.yDown = displayY;


                this.touchData.xDownRaw = rawX;
                this.touchData.yDownRaw = rawY;

                setMovePoint(rawX, rawY, displayX, displayY);

                break;
            case MotionEvent.ACTION_MOVE:
                setMovePoint(rawX, rawY, displayX, displayY);
                break;

            case MotionEvent.ACTION_OUTSIDE:
            default:
                break;
        }

    }

}
