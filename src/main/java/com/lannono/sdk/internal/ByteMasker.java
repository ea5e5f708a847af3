package com.lannono.sdk.internal;

public final class ByteMasker {
    // XORs every byte whose index bit is set in mask with fill.
    public static void applyMask(byte[] data, byte fill, long mask) {
        for (int i = 0; i < data.length; i++) {
            if (((1L << i) & mask) != 0L) {
                data[i] ^= fill;
            }
        }
    }
}
