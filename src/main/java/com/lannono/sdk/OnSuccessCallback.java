/*
 * The success half of the SDK's callback pairs: receives the result of an operation, or null when
 * the operation has none.
 */
package com.lannono.sdk;

import androidx.annotation.Nullable;

/** Success callback of an SDK operation. */
public interface OnSuccessCallback<T> {
    /**
     * Success callback method
     *
     * @param result the operation's result, null when it has none
     */
    void onSuccess(@Nullable T result);
}
