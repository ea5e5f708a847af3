/*
 * The authenticators of a profile (AuthenticatorsManager's repository, the locator's
 * patternDefineGrid).
 */
package com.lannono.sdk.internal;

public final class AuthenticatorRepository {}
