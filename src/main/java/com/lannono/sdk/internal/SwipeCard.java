/*
 * Plain mutable holder for the touch and animation state of a swipe card, together with the
 * CardAnimator, CardState, SwipeCardListener and BehaviorTracker it is built with. The constructor
 * sets the start coordinates and lastTouchTime to -1, clears dragging and sets ready last. reset
 * puts the start coordinates and the CardState down and last coordinates back to -1 and clears
 * dragging, and leaves every other field as it is.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

/**
 * Holds the touch-tracking state of a swipe card.
 */

public final class SwipeCard {

    /**
     * Set once this instance has been constructed.
     */

    public boolean ready;

    /**
     * These fields have no accessors and are read and written directly. The int, float and long
     * fields the constructor does not set start at zero, and cardLocation starts as null.
     */
    public int activePointerId;
    public int[] cardLocation;
    public int touchSlop;
    public int animationDuration;
    public int restDuration;
    public int exitDistance;
    public int cardWidth;
    public boolean dragging;
    public float startX;
    public float startY;
    public float deltaX;
    public float deltaY;
    public float rotationAngle;
    public float scale;
    public int swipeState;
    public long lastTouchTime;

    /**
     * The entity handling the actual card animation
     */
    @NonNull
    public final CardAnimator animator;
    @NonNull
    public final CardState cardState;

    /**
     * Receives the card movements and swipe notifications.
     */
    @NonNull
    public final SwipeCardListener listener;

    /**
     * Keeps track of behavioral data across the lifetime of this instance.
     */
    @NonNull
    public final BehaviorTracker tracker;

    /**
     * Possible outcomes of a swipe.
     */

    public enum SwipeDirection {
        SWIPE_NOT_COMPLETE,
        SWIPED_LEFT,
        SWIPED_RIGHT
    }

    /**
     * True only when the second argument is strictly larger than the first: isGreater(1f, 2f) is
     * true, isGreater(2f, 1f) is false, and equal values give false.
     */
    public static boolean isGreater(float x, float y) {
        return y > x;
    }

    /**
     * Abstracts the animations on the in-review card
     */
    public interface SwipeCardListener {
        /**
         * Moves the card to the given coordinates.
         *
         * @param left left to move.
         * @param top  top to move.
         */
        void moveCardTo(float left, float top);

        /**
         * Rotates the in-review card by the designated angle.
         *
         * @param angle the angle of the rotation.
         */
        void rotateCard(float angle);

        /**
         * Notifies the observers that a touch went down on the card
         */
        void notifyOnActionDown();

        /**
         * Notifies the observers swipe was complete
         */
        void notifyOnSwipeComplete();

        /**
         * Notifies the observers swipe was incomplete
         */
        void notifyOnSwipeIncomplete();

        /**
         * Animates the card to the resting state
         */
        void animateCardToRestingState();

        /**
         * Animates the card to the designated X position.
         *
         * @param toX the final X coordinate.
         */
        void animateCardToX(int toX);
    }

    /**
     * Instantiates a new swipe card.
     *
     * @param listener  receives the card movements and swipe notifications
     * @param cardState the state of the card
     * @param animator  the card animator
     * @param tracker   the behavior tracker
     */
    public SwipeCard(@NonNull final SwipeCardListener listener, @NonNull CardState cardState, @NonNull CardAnimator animator, @NonNull BehaviorTracker tracker) {
        lastTouchTime = -1;
        startX = -1;
        startY = -1;

        dragging = false;
        this.listener = listener;
        this.tracker = tracker;
        this.cardState = cardState;
        this.animator = animator;
        // Assigned after every other field, so it is true only once all four collaborators have
        // been stored.
        ready = true;
    }

    /**
     * Does not touch lastTouchTime, the deltas, rotationAngle, scale or swipeState, so those keep
     * their last values across a reset.
     */
    public final void reset() {
        cardState.downX = -1;
        cardState.downY = -1;
        cardState.lastX = -1;
        cardState.lastY = -1;
        startX = -1;
        startY = -1;
        dragging = false;
    }
}
