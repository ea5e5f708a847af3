/*
 * XORs, in place, each byte of data whose bit in positionMask is set, using mask.
 */
package com.lannono.sdk.internal;

public class ByteMaskCipher {
    public static void applyMask(byte[] data, byte mask, long positionMask) {
        for (int i = 0; i < data.length; i++) {
            if (((positionMask >> i) & 0x01) != 0x00) {
                data[i] = (byte) (data[i] ^ mask);
            }
        }
    }
}
