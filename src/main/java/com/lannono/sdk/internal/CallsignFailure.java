/*
 * Declares a final SdkException subtype with no members of its own, usable as a distinct failure
 * type.
 */
package com.lannono.sdk.internal;

public final class CallsignFailure extends SdkException {
}
