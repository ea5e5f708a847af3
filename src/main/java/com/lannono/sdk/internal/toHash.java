/*
 * The form hasher the policy result handler is built with (the locator's createPolicyResultHandler).
 */
package com.lannono.sdk.internal;

public final class toHash {}
