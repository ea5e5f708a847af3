/*
 * An external authenticator: its description and the package that provides it (the locator's
 * createExternalAuthenticator).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class ExternalAuthenticatorDescriptor {
    @NonNull
    public final String description;

    @NonNull
    public final String packageName;

    public ExternalAuthenticatorDescriptor(@NonNull String description, @NonNull String packageName) {
        this.description = description;
        this.packageName = packageName;
    }
}
