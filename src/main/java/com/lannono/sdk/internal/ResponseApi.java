/*
 * The registration responses' service on the SDK's client (RegistrationFactory.createResult).
 */
package com.lannono.sdk.internal;

public interface ResponseApi {
}
