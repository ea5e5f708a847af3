/*
 * Presenter contract that adds callback registration, fragment display and lifecycle operations on
 * top of CallsignUiPresenter. Both add methods accept null, so implementations must handle a
 * missing callback or list. clear, dismiss, reset and finish are separate operations whose order
 * and effects are decided by implementations.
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
     * Adds the given {@link ResultCallback}.
     *
     * @param callback Callback to be added.
     */
    void addCallback(@Nullable ResultCallback callback);

    /**
     * Adds the given list of {@link ResultCallback}.
     *
     * @param callbacks List of callbacks.
     */
    void addCallbacks(@Nullable List<ResultCallback> callbacks);

    void clear();

    /**
     * Shows the given {@link Fragment}.
     *
     * @param fragment a Fragment.
     */
    void show(@NonNull Fragment fragment);

    /**
     * @return The current {@link Fragment}.
     */
    @Nullable
    Fragment getFragment();

    void finish();

    void refresh();

    void dismiss();

    void reset();

}
