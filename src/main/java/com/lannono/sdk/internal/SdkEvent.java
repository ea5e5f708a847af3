/*
 * An event of the SDK whose type alone says what happened (RegistrationEvent, ReactivationEvent).
 */
package com.lannono.sdk.internal;

public interface SdkEvent {
}
