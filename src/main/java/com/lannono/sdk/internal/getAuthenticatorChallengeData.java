/*
 * The challenge source TransactionRepository and getDisplayName are built with.
 */
package com.lannono.sdk.internal;

public final class getAuthenticatorChallengeData {}
