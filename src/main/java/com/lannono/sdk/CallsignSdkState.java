/*
 * The SDK's state as the host sees it: it must be initialised, it is initialised but no account is
 * activated, or an account is activated.
 */
package com.lannono.sdk;

import androidx.annotation.Nullable;

/** State of the Callsign SDK. */
public enum CallsignSdkState {
    INITIALIZATION_REQUIRED,
    NOT_ACTIVATED,
    ACTIVATED;

    /** The state stored under its name; a missing or unknown name needs initialisation again. */
    public static CallsignSdkState toCallsignSdkState(@Nullable String name) {
        for (CallsignSdkState state : values()) {
            if (state.name().equals(name)) {
                return state;
            }
        }
        return INITIALIZATION_REQUIRED;
    }
}
