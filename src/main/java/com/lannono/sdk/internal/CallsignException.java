/*
 * Contract for an object that owns a current Fragment, can be finished or refreshed, and exposes
 * an enabled flag. setEnabled takes a boxed Boolean, so callers may pass null; how that is treated
 * is left to implementations.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public interface CallsignException {

    /**
     * @return The current {@link Fragment}.
     */
    @Nullable
    Fragment getFragment();

    void finish();

    void refresh();

    /**
     * Sets the {@link Fragment}.
     *
     * @param fragment The {@link Fragment} to set.
     */
    void setFragment(@NonNull Fragment fragment);

    /**
     * Sets the enabled flag.
     *
     * @param enabled {@code Boolean}.
     */
    void setEnabled(Boolean enabled);

    /**
     * @return {@code true} if enabled.
     */
    boolean isEnabled();
}
