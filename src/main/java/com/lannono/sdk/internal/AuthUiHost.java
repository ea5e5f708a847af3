/*
 * Built on the activity that shows the authentication UI, if any (the locator's createAuthUiData).
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public final class AuthUiHost {
    @Nullable
    public final FragmentActivity fragmentActivity;

    public AuthUiHost(@Nullable FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }
}
