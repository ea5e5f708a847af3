/*
 * The locator's createSimpleProtectPassword.
 */
package com.lannono.sdk.internal;

public final class simpleProtectPassword {}
