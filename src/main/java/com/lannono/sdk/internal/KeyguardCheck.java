/*
 * Treats a secure lock screen as the availability condition and queries the system KeyguardManager
 * for it.
 */
package com.lannono.sdk.internal;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.annotation.NonNull;

public final class KeyguardCheck implements Availability {

    @NonNull
    private final Context context;

    public KeyguardCheck(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public final boolean isAvailable() {
        KeyguardManager keyguardManager = (KeyguardManager) this.context.getSystemService(Context.KEYGUARD_SERVICE);
        // isKeyguardSecure is true when a PIN, pattern or password, or a locked SIM, is set. A
        // missing KeyguardManager also counts as available rather than as a failure.
        return keyguardManager == null || keyguardManager.isKeyguardSecure();
    }
}
