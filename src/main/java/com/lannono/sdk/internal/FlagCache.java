/*
 * The two collected flags (FlagCollector's cache), held once by the locator so that a flag already
 * loaded is not loaded again.
 */
package com.lannono.sdk.internal;

public final class FlagCache {

    public volatile boolean firstFlag;

    public volatile boolean secondFlag;
}
