/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.lannono.sdk.internal;

public final class ResultMap {
}
