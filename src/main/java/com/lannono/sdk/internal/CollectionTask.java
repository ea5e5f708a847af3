/*
 * A task of the SDK's data collection, whose simple name CollectionDetailsBuilder keeps as a log
 * tag; nothing calls a member of it.
 */
package com.lannono.sdk.internal;

public final class CollectionTask {
}
