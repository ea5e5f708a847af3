/*
 * The metadata component5 is built with (the locator's createCoroutineComponent).
 */
package com.lannono.sdk.internal;

public final class addAuthMetadata {}
