package com.lannono.sdk.authentication;

import androidx.annotation.Nullable;

/**
 * Supplied by the app for an external authenticator registered under an id: makes the screen
 * that authenticator shows.
 */
public interface ExternalAuthFragmentFactory {

    @Nullable
    ExternalAuthFragment create();
}
