/*
 * Where the touch on a swipe card went down and where it was last (SwipeCard.reset puts all four
 * back to -1).
 */
package com.lannono.sdk.internal;

public final class CardState {
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;
}
