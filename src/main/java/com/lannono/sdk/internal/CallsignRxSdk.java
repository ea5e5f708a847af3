/*
 * Presenter contract that adds callback registration, fragment display and lifecycle operations on
 * top of CallsignUiPresenter. Both set methods accept null, so implementations must handle a
 * missing callback or list. The pending count and the service events are separate operations
 * whose effects are decided by implementations (CallsignError).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannono.sdk.authentication.ui.common.presentation.CallsignUiPresenter;

import java.util.List;

/**
 * The Callsign Rx SDK presenter, extending {@link CallsignUiPresenter}.
 */
public interface CallsignRxSdk extends CallsignUiPresenter {

    /**
     * Sets the current {@link ResultCallback}.
     *
     * @param callback Callback to be set.
     */
    void setCallback(@Nullable ResultCallback callback);

    /**
     * Sets the list of pending {@link ResultCallback}.
     *
     * @param callbacks List of callbacks.
     */
    void setCallbacks(@Nullable List<ResultCallback> callbacks);

    /**
     * Shows the given {@link Fragment}.
     *
     * @param fragment a Fragment.
     */
    void presentFragment(@NonNull Fragment fragment);

    /**
     * @return The current {@link Fragment}.
     */
    @Nullable
    Fragment currentFragment();

    void finish();

    void incrementPendingCount();

    void decrementPendingCount();

    void publishServiceActive();

    void publishServiceInactive();

    void dismissFragment();

    /**
     * The authenticator whose step started last (BaseAuthController), which the screens read.
     */
    @Nullable
    BaseAuthController getCurrentAuthenticator();

    void setCurrentAuthenticator(@Nullable BaseAuthController authenticator);

}
