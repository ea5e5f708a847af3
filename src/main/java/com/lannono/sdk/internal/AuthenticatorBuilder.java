/*
 * Supplies a non-null identifier string; producing it may fail with package lookup or security
 * exceptions.
 */
package com.lannono.sdk.internal;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.security.GeneralSecurityException;

public interface AuthenticatorBuilder {

    @NonNull
    String getId() throws PackageManager.NameNotFoundException, GeneralSecurityException;
}
