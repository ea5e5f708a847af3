/*
 * The registration requests' service on the SDK's client (RegistrationFactory.createIntervention).
 */
package com.lannono.sdk.internal;

public interface RequestApi {
}
