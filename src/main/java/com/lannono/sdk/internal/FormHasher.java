/*
 * The form hasher the policy result handler is built with (the locator's createPolicyResultHandler):
 * the SDK's AuthUiData, the device-id hasher and the unified user id source it hashes for.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class FormHasher {
    @NonNull
    public final AuthUiData authUiData;
    @NonNull
    public final StringResolver hasher;
    @NonNull
    public final NameStore unifiedUserId;

    public FormHasher(@NonNull AuthUiData authUiData, @NonNull StringResolver hasher, @NonNull NameStore unifiedUserId) {
        this.authUiData = authUiData;
        this.hasher = hasher;
        this.unifiedUserId = unifiedUserId;
    }
}
