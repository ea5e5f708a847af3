/*
 * Last interceptor of the SDK's HTTP stack (CallsignSdk): appends the platform's HTTP agent
 * (the system property http.agent) to the User-Agent the SDK's header interceptor set.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class UserAgentInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String agent = System.getProperty("http.agent");
        if (agent == null || agent.isEmpty()) {
            return chain.proceed(request);
        }
        String current = request.header("User-Agent");
        String value = current == null || current.isEmpty() ? agent : current + " " + agent;
        return chain.proceed(request.newBuilder().header("User-Agent", value).build());
    }
}
