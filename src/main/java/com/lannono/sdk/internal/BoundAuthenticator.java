/*
 * Computes a 32-bit FNV-1a style hash; empty input returns the offset basis.
 */
package com.lannono.sdk.internal;

public final class BoundAuthenticator {

    /** 32-bit FNV-1a hash of the given bytes. */
    public static int hash(byte[] certificate) {
        final int offset = 0x811c9dc5;
        int hash = offset;
        for (int i = 0, len = certificate.length; i < len; i++) {
            // Bytes are sign-extended here, so byte 0x80 XORs in 0xFFFFFF80.
            hash ^= certificate[i];
            hash *= 0x01000193;
        }
        return hash;
    }
}
