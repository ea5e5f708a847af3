/*
 * Mutable scratch record of indexes, counters, a key and several characters. Callers read and
 * write its public fields directly.
 */
package com.lannono.sdk.internal;

public final class DecodeState {
    public int indexB;
    public char charA;
    public int indexA;
    public char charB;
    public int index;
    public int length;
    public int position;
    public int count;
    public int rotation;
    public int key;
    public char current;
    public char previous;
    public char id;
}
