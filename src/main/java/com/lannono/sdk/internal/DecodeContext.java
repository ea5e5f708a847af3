/*
 * Holds a position, an index and a key as public fields that callers read and write directly.
 */
package com.lannono.sdk.internal;

public final class DecodeContext {
    public int position;
    public int index;
    public int key;
}
