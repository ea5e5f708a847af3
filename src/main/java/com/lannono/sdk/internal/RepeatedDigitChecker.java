package com.lannono.sdk.internal;

/**
 * Declares two operations, advance and reset, that take no arguments and return nothing.
 */
public interface RepeatedDigitChecker {
    void advance();

    void reset();
}
