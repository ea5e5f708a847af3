package com.lannono.sdk.internal;

public final class DecodeState {
    public int indexB;
    public char charA;
    public int indexA;
    public char charB;
}
