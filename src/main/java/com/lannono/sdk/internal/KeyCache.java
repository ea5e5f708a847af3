/*
 * The key cache TransactionRepository is built with (the locator's createRequirementData).
 */
package com.lannono.sdk.internal;

public final class KeyCache {}
