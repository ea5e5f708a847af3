/*
 * The locator's createMechanism.
 */
package com.lannono.sdk.internal;

public final class setMechanism<T> {}
