/*
 * Forwards every touch on a view to a BehaviorTracker. A press by a single pointer marks the view
 * pressed and fires the down callback. A release clears the pressed state, fires the up callback
 * and performs a click.
 */
package com.lannono.sdk.internal;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;
import com.lannono.sdk.authentication.ui.pin.presentation.InterceptTouchLinearLayout;

final class PinTouchListener implements View.OnTouchListener {
    @NonNull
    private final TouchDownListener touchDownListener;
    @NonNull
    private final TouchUpListener touchUpListener;
    @NonNull
    private final InterceptTouchLinearLayout layout;
    @NonNull
    private final BehaviorTracker behaviorTracker;

    PinTouchListener(@NonNull TouchDownListener touchDownListener,
                     @NonNull TouchUpListener touchUpListener,
                     @NonNull InterceptTouchLinearLayout layout,
                     @NonNull BehaviorTracker behaviorTracker) {
        this.touchDownListener = touchDownListener;
        this.touchUpListener = touchUpListener;
        this.layout = layout;
        this.behaviorTracker = behaviorTracker;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        behaviorTracker.recordTouch(motionEvent);

        // The down callback fires only while the layout reports exactly one pointer, so a second
        // finger does not start another press. The cast fails if the view is not a TextView.
        if (MotionEvent.ACTION_DOWN == motionEvent.getAction() && layout.getPointerCount() == 1) {
            view.setPressed(true);
            touchDownListener.onTouchDown((TextView) view);
        }

        if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
            view.setPressed(false);
            touchUpListener.onTouchUp();
            // performClick runs the view's click listener after the up callback has fired.
            view.performClick();
        }
        // Returning true consumes every event, so the view's own touch handling never runs, which
        // is why the pressed state and the click are driven here.
        return true;
    }

    interface TouchDownListener {
        void onTouchDown(@NonNull TextView view);
    }

    interface TouchUpListener {
        void onTouchUp();
    }
}
