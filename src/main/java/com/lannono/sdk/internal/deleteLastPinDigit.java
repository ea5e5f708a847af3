/*
 * The locator's createDeleteLastPinDigit.
 */
package com.lannono.sdk.internal;

public final class deleteLastPinDigit {}
