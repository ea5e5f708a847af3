/*
 * Mutable holder for a single timeout in milliseconds, zero until assigned.
 */
package com.lannono.sdk.internal;

/**
 * Settings used in test mode.
 */
public final class TestModeConfig {

    public long timeoutMillis;
}
