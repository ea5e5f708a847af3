/*
 * The biometric prompter the TOUCH_ID authenticator (AnonymousCollectionDetailsBuilder) gets from
 * the locator's dispatch (the case createCollectLocation also reaches): BiometricAuthenticationManager
 * on its key (userInfo) and the application context; the authenticator is its callback, as a Listener.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.Context;

public final class BiometricPrompter extends BiometricAuthenticationManager {
    @NonNull
    public final BiometricKey userInfo;

    public BiometricPrompter(@NonNull BiometricKey userInfo, @NonNull Context context) {
        super(userInfo, context);
        this.userInfo = userInfo;
    }

    /**
     * The outcomes of a prompt that an authenticator handles (set with setCallback): a cancelled
     * prompt is dismissed, an invalidated key a credential change; an unknown outcome is a biometric
     * lockout (BiometricAuthenticator.lockedOut, which the screen observes).
     */
    public interface Listener extends BiometricAuthenticator.Callback {
        void onUnknownOutcome();

        void onDismissed();

        void onCredentialChanged();

        @Override
        default void onCanceled() {
            onDismissed();
        }

        @Override
        default void onKeyInvalidated() {
            onCredentialChanged();
        }
    }
}
