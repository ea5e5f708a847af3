/*
 * Interceptor of the SDK's HTTP stack (CallsignSdk) between the header and the auth interceptors.
 * No file says which value it adds: it hands each request on as it is.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class AliasNamespaceInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
