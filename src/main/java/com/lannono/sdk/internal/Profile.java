package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

final class Profile {
    static {
        SdkComponents.getInstance().getAdditionalMetadata();
    }

    static ClientSecurityConfig create(@NonNull OkHttpClient.Builder builder) {
        if (PlatformCheck.requiresCustomTrustManager()) {
            return new OnSuccessWithPresenterCallback(builder);
        }

        return new ClientSecurityConfig(builder);
    }
}
