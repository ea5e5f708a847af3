/*
 * The requirement step a MechanismRunner runs: the challenge it answers, the payload the channel
 * signs and the token the answer goes out with. start gives the step as started for one result
 * type and user.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;

public final class MechanismStep<T> {
    @Nullable
    private final String challenge;
    @Nullable
    private final T payload;
    @Nullable
    private final String token;
    @Nullable
    private final RequirementResultType type;
    @Nullable
    private final String userId;

    public MechanismStep(@Nullable String challenge, @Nullable T payload, @Nullable String token) {
        this(challenge, payload, token, null, null);
    }

    private MechanismStep(@Nullable String challenge, @Nullable T payload, @Nullable String token,
            @Nullable RequirementResultType type, @Nullable String userId) {
        this.challenge = challenge;
        this.payload = payload;
        this.token = token;
        this.type = type;
        this.userId = userId;
    }

    @NonNull
    public MechanismStep<T> start(@NonNull RequirementResultType type, @Nullable String userId) {
        return new MechanismStep<>(challenge, payload, token, type, userId);
    }

    @Nullable
    public String getChallenge() {
        return challenge;
    }

    @Nullable
    public T getPayload() {
        return payload;
    }

    @Nullable
    public String getToken() {
        return token;
    }
}
