/*
 * Opens an encrypted SharedPreferences file named boundAuthenticators, keyed by a MasterKey under
 * a fixed alias. Preference keys use AES256-SIV and values use AES256-GCM. Setup happens once in
 * the constructor. If building the key or the file throws, preferences stays null, so every reader
 * must check it before use.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class BoundAuthenticatorStore {
    private static final String PREFS_NAME = "boundAuthenticators";
    private static final String MASTER_KEY_ALIAS = "_androidx_security_master_key_";
    /**
     * Written only by the constructor; nothing in the class tries again after a failure.
     */
    @Nullable
    public SharedPreferences preferences;

    public BoundAuthenticatorStore(@NonNull Context context) {

        try {
            MasterKey masterKey = new MasterKey.Builder(context, MASTER_KEY_ALIAS)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            this.preferences = EncryptedSharedPreferences.create(context,
                    PREFS_NAME,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IllegalArgumentException | IOException ex) {
            SdkComponents.getInstance().getAuthMetadata();
            // Preferences stay null when encrypted storage cannot be created
        }
    }

}
