/*
 * The data-science request id (the locator's createDataScienceRequestId): the SDK's native crypto
 * module, its digits source and its settings.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class DataScienceRequestId {

    @NonNull
    public final CryptoNative cryptoNative;
    @NonNull
    public final DeviceClock digits;
    @NonNull
    public final RequestIdSettings settings;

    public DataScienceRequestId(@NonNull CryptoNative cryptoNative, @NonNull DeviceClock digits,
            @NonNull RequestIdSettings settings) {
        this.cryptoNative = cryptoNative;
        this.digits = digits;
        this.settings = settings;
    }
}
