/*
 * The PIN store the locator hands out (createPinStore), kept by the device's crypto engine: binding
 * (register / isRegistered), the challenge answer and the stored-PIN comparison are the engine's.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import ia.o_2;

public final class CryptoEnginePinStore implements PinStore {

    private final CryptoEngine engine = SdkComponents.createDeviceInstanceId();

    @Override
    public o_2<Boolean> isRegistered(int type, @Nullable String userId, @Nullable String requestId) {
        return o_2.q(() -> engine.authBindResponseProcess(type, userId, requestId));
    }

    @Override
    public o_2<String> register(int type, @Nullable String requestId) {
        return o_2.q(() -> engine.authBindRequestCreate(type, requestId, true));
    }

    @Override
    public o_2<String> authenticate(int type, @Nullable String userId, @Nullable String transactionId,
                                    @Nullable String requestId) {
        return o_2.q(() -> engine.authChallengeRespond(type, userId, transactionId, requestId));
    }

    @Override
    public o_2<Boolean> loadState() {
        return o_2.q(() -> engine.getUserPinLength() > 0);
    }

    @Override
    public boolean pinsMatch() {
        return engine.pinIsSameAsStoredPin();
    }
}
