/*
 * Stops outgoing HTTP calls when the device reports no connected network, throwing an IOException
 * before chain.proceed is reached.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkInterceptor implements Interceptor {
    @NonNull private ContextHolder holder;

    public NetworkInterceptor(@NonNull ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // Connectivity is read again on every request, and both a null active network and one that
        // exists but is not connected end in the throw below.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return chain.proceed(chain.request());
        }
        throw new IOException("Network not available");
    }
}
