/*
 * Where a CallbackDispatcher hands each mechanism event it dispatches, with itself.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public interface DispatchCallback {
    void onDispatch(@NonNull CallbackDispatcher dispatcher, @NonNull MechanismEvent event);
}
