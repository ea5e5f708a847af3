/*
 * Mutable position of the SDK's hidden string decoders while they walk their tables.
 */
package com.lannono.sdk.internal;

public final class DecodeCursor {
    public int index;
    public int length;
    public int position;
}
