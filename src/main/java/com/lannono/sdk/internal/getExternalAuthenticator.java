/*
 * An external authenticator: its description and the package that provides it (the locator's
 * createExternalAuthenticator).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class getExternalAuthenticator {
    @NonNull
    public final String description;

    @NonNull
    public final String packageName;

    public getExternalAuthenticator(@NonNull String description, @NonNull String packageName) {
        this.description = description;
        this.packageName = packageName;
    }
}
