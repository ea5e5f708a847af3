/*
 * Chooses the TLS configurator for an OkHttp builder: the variant when ClientChecks.shouldSkip()
 * is true, and otherwise the base TlsClientConfigurator.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

final class Profile {
    static {
        // This call runs once when the class loads, and its result is discarded.
        SdkComponents.createAdditionalMetadata();
    }

    static TlsClientConfigurator create(@NonNull OkHttpClient.Builder builder) {
        if (ClientChecks.shouldSkip()) {
            return new OnSuccessWithPresenterCallback(builder);
        }

        return new TlsClientConfigurator(builder);
    }
}
