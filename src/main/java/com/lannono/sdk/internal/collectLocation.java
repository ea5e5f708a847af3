/*
 * The biometric prompter the TOUCH_ID authenticator (AnonymousCollectionDetailsBuilder) gets from
 * the locator's dispatch (the case createCollectLocation also reaches): its key (userInfo), the
 * application context, the state of the key and the listener the prompt's outcomes go to.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.Context;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;

public final class collectLocation {
    @NonNull
    public final getUserInfo userInfo;

    @NonNull
    public final Context context;

    public collectLocation(@NonNull getUserInfo userInfo, @NonNull Context context) {
        this.userInfo = userInfo;
        this.context = context;
    }

    /** The outcomes of a prompt, other than success and cancel, that an authenticator handles. */
    public interface Listener {
        void onUnknownOutcome();

        void onFailure();

        void onDismissed();

        void onCredentialChanged();
    }

    /**
     * 1 while the biometric key can be used, 2 once a biometric change has invalidated it, 0 when
     * there is no key or the key store cannot be read.
     */
    public int getKeyState() {
        try {
            KeyStore keyStore = KeyStore.getInstance(getUserInfo.KEY_STORE);
            keyStore.load(null);
            Key key = keyStore.getKey(getUserInfo.KEY_ALIAS, null);
            if (key == null) {
                return 0;
            }
            Cipher.getInstance(getUserInfo.TRANSFORMATION).init(Cipher.ENCRYPT_MODE, key);
            return 1;
        } catch (KeyPermanentlyInvalidatedException e) {
            return 2;
        } catch (GeneralSecurityException | IOException e) {
            return 0;
        }
    }
}
