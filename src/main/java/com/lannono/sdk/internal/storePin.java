/*
 * The PIN store the locator hands out (createPinStore).
 */
package com.lannono.sdk.internal;

public final class storePin implements PinStore {}
