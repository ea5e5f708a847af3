/*
 * An observer of the SDK's events, as RegistrationObserver implements it; nothing calls a member of
 * one.
 */
package com.lannono.sdk.internal;

public interface Observer {
}
