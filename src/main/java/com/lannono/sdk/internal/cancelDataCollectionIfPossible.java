/*
 * The locator's createCancelCollection.
 */
package com.lannono.sdk.internal;

public final class cancelDataCollectionIfPossible {}
