/*
 * The raw screen position of the current swipe: where the finger went down, where it is now, and
 * the last x seen. SwipeTouchRecorder writes it and SwipeCardLayoutPresenter reads it.
 */
package com.lannono.sdk.internal;

public final class SwipeTouchData {
    public float startX;
    public float startY;
    public float currentX;
    public float currentY;
    public float endX;
}
