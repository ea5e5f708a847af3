/*
 * The locator's touch recording, one per locator.
 */
package com.lannono.sdk.internal;

public final class TouchRecording {}
