package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public final class SystemEnvironment implements pinIsConsecutiveDigits {
    
    static final class getId {
        static final SystemEnvironment getAuthenticatorChallengeData = new SystemEnvironment();
    }
    
    @Override
    @Nullable
    public final String AuthenticatorChallengeData(String str) {
        return System.getProperty(str);
    }
    
    @Override
    public final Long AuthenticatorChallengeData() {
        long currentTimeMillis = System.currentTimeMillis();
        Long valueOf = Long.valueOf(currentTimeMillis);
        return valueOf;
    }
}
