/*
 * Holds the user name the SDK's HTTP stack works with, and the listener told of it
 * (CallsignSdk builds one with an OnSuccessCallback).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

final class UserNameStore {
    @NonNull
    private final CallbackContract.Listener listener;

    UserNameStore(@NonNull CallbackContract.Listener listener) {
        this.listener = listener;
    }
}
