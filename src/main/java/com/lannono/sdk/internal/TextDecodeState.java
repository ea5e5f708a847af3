/*
 * Mutable state of SdkException's hidden text decoder while it walks its tables.
 */
package com.lannono.sdk.internal;

public final class TextDecodeState {
    public int index;
    public int position;
    public char current;
    public char previous;
}
