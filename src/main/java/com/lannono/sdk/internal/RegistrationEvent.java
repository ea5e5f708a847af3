package com.lannono.sdk.internal;

/**
 * Marker event with no data; its type alone signals a registration.
 */
public final class RegistrationEvent implements SdkEvent {}
