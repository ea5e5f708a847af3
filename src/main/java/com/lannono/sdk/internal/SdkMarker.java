/*
 * Declares an empty final class with no fields or methods.
 */
package com.lannono.sdk.internal;

public final class SdkMarker {
}
