package com.lannono.sdk.internal;

/**
 * A stateless {@link Observer}.
 */
public final class RegistrationObserver implements Observer {
}
