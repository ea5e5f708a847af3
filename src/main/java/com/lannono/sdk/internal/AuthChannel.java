/*
 * The channel the SDK's requests go through (the locator's getChannel, one per locator): built on
 * the SDK's schedulers and the getImage the locator makes for it.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class AuthChannel {

    @NonNull
    public final getAuthRequirementData schedulers;
    @NonNull
    public final getImage image;

    public AuthChannel(@NonNull getAuthRequirementData schedulers, @NonNull getImage image) {
        this.schedulers = schedulers;
        this.image = image;
    }
}
