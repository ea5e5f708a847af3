/*
 * A session's component (the locator's createSessionComponent).
 */
package com.lannono.sdk.internal;

public final class SessionComponent {}
