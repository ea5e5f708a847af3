/*
 * Provides a TlsClientConfigurator variant that returns a TrustAllManager as its default trust
 * manager and leaves configureSecurity empty. Profile selects it when ClientChecks.shouldSkip()
 * returns true.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class OnSuccessWithPresenterCallback extends TlsClientConfigurator {

    public OnSuccessWithPresenterCallback(@NonNull OkHttpClient.Builder builder) {
        super(builder);
    }

    @Override
    @NonNull
    final X509TrustManager defaultTrustManager() {
        return new TrustAllManager();

    }

    // Does nothing in this variant.
    @Override
    final void configureSecurity(@NonNull SdkSettings values)
    {
    }
}
