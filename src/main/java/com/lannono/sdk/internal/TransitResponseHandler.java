/*
 * The transit-response slot of the shared SdkConfigHolder (its field transitResponse). No caller
 * names a member of it, so it declares none.
 */
package com.lannono.sdk.internal;

public interface TransitResponseHandler {
}
