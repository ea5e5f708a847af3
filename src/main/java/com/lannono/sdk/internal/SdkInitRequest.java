/*
 * The SDK's initialisation request, as RequirementType keeps it; it calls no member on it.
 */
package com.lannono.sdk.internal;

public final class SdkInitRequest {
}
