/*
 * The locator's detached state, one per locator.
 */
package com.lannono.sdk.internal;

public final class DetachedState {}
