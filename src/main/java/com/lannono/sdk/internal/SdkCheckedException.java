/*
 * Declares a checked exception type with no fields or constructors of its own.
 */
package com.lannono.sdk.internal;

public final class SdkCheckedException extends Exception {
}
