package com.lannono.util;

/**
 * A message digest algorithm the SDK hashes with; its string form is the name MessageDigest.getInstance takes.
 */
public enum MessageDigestAlgorithm {
    SHA1("SHA-1");

    private final String algorithmName;

    MessageDigestAlgorithm(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    @Override
    public String toString() {
        return algorithmName;
    }
}
