/*
 * The metadata CoroutineComponent is built with (the locator's createCoroutineComponent).
 */
package com.lannono.sdk.internal;

public final class CoroutineComponentMetadata {}
