/*
 * Bundles what is used for HTTP calls: two empty, mutable interceptor lists, an
 * OkHttpClient.Builder, the TLS configurator made from that builder, and the SDK settings
 * passed in. All fields are final and package-visible, so code in the same
 * package fills the lists and reads the parts.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds the interceptors, the client builder and the client factory used for HTTP calls.
 */
public final class HttpClientConfig {

    @NonNull
    final List<Interceptor> interceptors;

    @NonNull
    final List<Interceptor> networkInterceptors;

    @NonNull
    final OkHttpClient.Builder clientBuilder;

    /**
     * Creates HTTP clients from {@link #clientBuilder}.
     */
    @NonNull
    final TlsClientConfigurator clientFactory;

    /**
     * Gives us access to the current state of the SDK.
     */
    @NonNull
    final SdkSettings sdkState;

    static {
        SdkComponents.getInstance().getTouchRecording();
    }

    /**
     * Constructs a new instance of the HTTP related configuration.
     *
     * @param sdkState Delivers the current state of the SDK.
     */
    HttpClientConfig(@NonNull final SdkSettings sdkState) {

        this.interceptors = new ArrayList<>();
        this.networkInterceptors = new ArrayList<>();

        this.clientBuilder = new OkHttpClient.Builder();

        this.sdkState = sdkState;
        // This must run after clientBuilder is assigned, because the factory is created from that
        // builder.
        this.clientFactory = new TlsClientConfigurator(clientBuilder);
    }
}
