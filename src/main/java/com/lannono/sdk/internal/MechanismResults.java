/*
 * The answer a MechanismRunner packs for a requirement step (its Builder): the step's token, the
 * result type, the user, the challenge answered and the channel's signature over the step's payload.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;

public final class MechanismResults {
    private MechanismResults() {
    }

    public static final class Builder {
        @Nullable
        private final String token;
        @Nullable
        private RequirementResultType type;
        @Nullable
        private String userId;
        @Nullable
        private String challenge;
        @Nullable
        private String signature;

        public Builder(@Nullable String token) {
            this.token = token;
        }

        @NonNull
        public Builder setType(@Nullable RequirementResultType type) {
            this.type = type;
            return this;
        }

        @NonNull
        public Builder setUserId(@Nullable String userId) {
            this.userId = userId;
            return this;
        }

        @NonNull
        public Builder setChallenge(@Nullable String challenge) {
            this.challenge = challenge;
            return this;
        }

        @NonNull
        public Builder setSignature(@Nullable String signature) {
            this.signature = signature;
            return this;
        }
    }
}
