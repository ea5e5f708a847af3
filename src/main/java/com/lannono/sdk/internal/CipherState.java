/*
 * Mutable state of the SDK's hidden string decoders: positions in their tables, the grid cells
 * they pair and the characters they last read or produced.
 */
package com.lannono.sdk.internal;

public final class CipherState {
    public int index;
    public int length;
    public int position;
    public int offset;
    public int outputIndex;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public char current;
    public char first;
    public char second;
    public char value;
}
