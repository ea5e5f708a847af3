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

    // Lays the chars out behind a four-char header taken from the key, as the decoders read them
    // (header at 0..3, the chars from 4 on); index picks where in the key the header starts.
    public static char[] expand(long key, char[] chars, int index) {
        char[] out = new char[chars.length + 4];
        for (int i = 0; i < 4; i++) {
            out[i] = (char) (key >>> (16 * ((i + index) & 3)));
        }
        System.arraycopy(chars, 0, out, 4, chars.length);
        return out;
    }
}
