package com.lannono.sdk.internal;

/**
 * A single check that reports whether something is available now.
 */
public interface Availability {

    boolean isAvailable();

}
