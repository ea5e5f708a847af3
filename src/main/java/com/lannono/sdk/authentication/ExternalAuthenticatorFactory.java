package com.lannono.sdk.authentication;

import androidx.annotation.Nullable;

import com.lannono.arocontroller.authentication.model.MechanismMode;
import com.lannono.arocontroller.authentication.model.MechanismType;

/**
 * Supplied by the app: makes the screen of an external authenticator for the mechanism the
 * policy asks for (its class name, mechanism type and mode), or null when it has none.
 */
public interface ExternalAuthenticatorFactory {

    @Nullable
    ExternalAuthFragment create(@Nullable String className, @Nullable MechanismType mechanismType,
            @Nullable MechanismMode mechanismMode);
}
