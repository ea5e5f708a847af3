/*
 * The locator's createAdditionalMetadata.
 */
package com.lannono.sdk.internal;

public final class setAdditionalMetadata {}
