/*
 * Supplies JVM system properties and the wall-clock time through the DigitSequenceChecker
 * contract. One shared instance lives in the nested holder class.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public final class SystemEnvironment implements DigitSequenceChecker {
    
    /**
     * The holder's static field is created only when this nested class is first used, so the
     * shared instance is built lazily and only once.
     */
    static final class getId {
        static final SystemEnvironment getAuthenticatorChallengeData = new SystemEnvironment();
    }
    
    @Override
    @Nullable
    public final String findSequence(String str) {
        // System.getProperty returns null when no property has this key, and throws on a null or
        // empty key.
        return System.getProperty(str);
    }
    
    @Override
    public final Long getSequenceLength() {
        // Milliseconds since the Unix epoch, so the value moves if the device clock is changed.
        long currentTimeMillis = System.currentTimeMillis();
        Long valueOf = Long.valueOf(currentTimeMillis);
        return valueOf;
    }
}
