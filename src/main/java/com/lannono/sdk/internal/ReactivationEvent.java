package com.lannono.sdk.internal;

/**
 * Marker event with no data; its type alone signals a reactivation.
 */
public final class ReactivationEvent implements SdkEvent {}
