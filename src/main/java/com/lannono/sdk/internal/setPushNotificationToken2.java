/*
 * The push-token source the policy result handler is built with (the locator's
 * createPolicyResultHandler).
 */
package com.lannono.sdk.internal;

public final class setPushNotificationToken2 {}
