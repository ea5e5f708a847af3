/*
 * The touch state of the swipe card: SwipeCardLayout fills in the geometry on layout and reads and
 * updates the rest on every touch event, driving the card back through its SwipeCardView.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

public final class SwipeCardLayoutPresenter {

    /** What the presenter's state drives on the card view. */
    public interface SwipeCardView {
        void animateCardToRestingState();

        void animateCardToX(int x);

        void moveCardTo(float topLeftX, float topLeftY);

        void rotateCard(float rotationDegrees);

        void notifyOnActionDown();

        void notifyOnSwipeComplete();

        void notifyOnSwipeIncomplete();
    }

    public enum SwipeResult {
        SWIPED_LEFT,
        SWIPED_RIGHT,
        SWIPE_NOT_COMPLETE
    }

    @NonNull
    public final SwipeCardView view;
    @NonNull
    public final SwipeTouchData touchData;
    @NonNull
    public final SwipeTouchRecorder touchRecorder;
    @NonNull
    public final BehaviorTracker behaviorTracker;

    public int[] layoutLocationInWindow = new int[2];
    public int layoutWidth;
    public int layoutHeight;
    public int restingLeft;
    public int restingTop;
    public int restingBottom;
    public int offScreenLeftX;
    public int offScreenRightX;
    public float swipeDistanceThreshold;
    public float flingDistanceThreshold;

    /** A new card follows a single finger at once; a second pointer turns this off. */
    public boolean isTracking = true;
    public boolean isDragging;
    public float downRawX;
    public float downRawY;
    public long downTimeMillis;
    public float touchOffsetX;
    public float touchOffsetY;

    public SwipeCardLayoutPresenter(@NonNull SwipeCardView view, @NonNull SwipeTouchData touchData,
                                    @NonNull SwipeTouchRecorder touchRecorder, @NonNull BehaviorTracker behaviorTracker) {
        this.view = view;
        this.touchData = touchData;
        this.touchRecorder = touchRecorder;
        this.behaviorTracker = behaviorTracker;
    }

    public static boolean isBeyondThreshold(float threshold, float distance) {
        return distance >= threshold;
    }

    /** Ends the current drag; the next down event starts a new one. */
    public void resetTouchState() {
        isDragging = false;
    }
}
