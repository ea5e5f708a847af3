/*
 * Generic success callback that delivers a possibly null response together with a presenter
 * object.
 */
package com.lannono.sdk;

import androidx.annotation.Nullable;

public interface OnSuccessWithPresenterCallback<T, Y> {
    void onSuccess(@Nullable T response, Y presenter);
}
