/*
 * Reads the marker headers the SDK's API calls put on a request for its header interceptor
 * (SdkHeadersInterceptor): a marker is set when its value is "true".
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

final class HeaderFilter {

    static boolean isFlagSet(@Nullable String value) {
        return Boolean.parseBoolean(value);
    }
}
