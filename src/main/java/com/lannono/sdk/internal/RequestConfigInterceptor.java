/*
 * First interceptor of the SDK's HTTP stack (CallsignSdk): built on the request configuration's
 * application context, it fails a request at once with an IOException when the device has no
 * connected network, instead of letting it wait for the call timeout.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class RequestConfigInterceptor implements Interceptor {
    @NonNull
    private final RequestConfig requestConfig;

    RequestConfigInterceptor(@NonNull RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) requestConfig.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        if (network != null && !network.isConnected()) {
            throw new IOException("No network connection");
        }
        return chain.proceed(chain.request());
    }
}
