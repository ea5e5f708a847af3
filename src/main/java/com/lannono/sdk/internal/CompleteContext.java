/*
 * The locator's completeContext, one for the process.
 */
package com.lannono.sdk.internal;

public final class CompleteContext {}
