/*
 * What animates a swipe card (SwipeCard.animator); nothing calls a member of it.
 */
package com.lannono.sdk.internal;

public interface CardAnimator {
}
