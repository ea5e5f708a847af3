/*
 * Where the PIN is kept (the locator's createPinStore; TransactionFromNotificationUseCase): the PIN
 * authenticator asks it whether a PIN is registered, registers a new one, answers a transaction's
 * challenge with it and tells whether the PIN entered again matches the stored one.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import ia.o_2;

public interface PinStore {

    o_2<Boolean> isRegistered(int type, @Nullable String userId, @Nullable String requestId);

    o_2<String> register(int type, @Nullable String requestId);

    o_2<String> authenticate(int type, @Nullable String userId, @Nullable String transactionId,
                             @Nullable String requestId);

    o_2<Boolean> loadState();

    boolean pinsMatch();
}
