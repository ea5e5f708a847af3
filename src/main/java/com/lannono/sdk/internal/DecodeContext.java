package com.lannono.sdk.internal;

public final class DecodeContext {
    public int position;
}
