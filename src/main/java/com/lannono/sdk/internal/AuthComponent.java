/*
 * The locator's auth component (authComponent()), which BiometricAuthenticationManager holds; no
 * members are called.
 */
package com.lannono.sdk.internal;

public final class AuthComponent {}
