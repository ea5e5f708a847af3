/*
 * The SDK's state (the locator's getActivities; AuthUiDataBuilder's authState, ResultType's
 * activities): the state (KEY_STATE until one is read or set), the SDK's preferences it is read
 * from once they are set, the session id and the tracker state changes are reported to.
 */
package com.lannono.sdk.internal;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignSdkState;

public final class AuthState {

    @NonNull
    public static final CallsignSdkState KEY_STATE = CallsignSdkState.INITIALIZATION_REQUIRED;

    public final int flags;
    @NonNull
    public final PendingRequest pendingRequest = PendingRequest.getInstance();
    @Nullable
    public volatile SharedPreferences prefs;
    @NonNull
    public volatile CallsignSdkState state = KEY_STATE;
    @Nullable
    public volatile String sessionId;

    public AuthState(int flags) {
        this.flags = flags;
    }

    public void updateState(@NonNull CallsignSdkState newState) {
        state = newState;
    }
}
