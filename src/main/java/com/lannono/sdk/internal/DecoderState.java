/*
 * Mutable state of the SDK's hidden string decoders: where they are and the characters they last
 * produced.
 */
package com.lannono.sdk.internal;

public final class DecoderState {
    public int index;
    public int position;
    public char currentChar;
    public char previousChar;
}
