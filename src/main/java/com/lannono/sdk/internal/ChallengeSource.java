/*
 * The challenge source TransactionRepository and DisplayNameHandler are built with, and the services
 * the SDK registers its handlers with (CallsignError): the authentication manager, holding the
 * authenticator subscribed for each mechanism and the app's external authenticator factory, and
 * the handler for each requirement type.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementType;
import com.lannono.sdk.authentication.ExternalAuthenticatorFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChallengeSource {

    @NonNull
    public final Services services = new Services();

    public static final class Services {
        @NonNull
        private final AuthenticationManager authenticationManager = new AuthenticationManager();
        @NonNull
        public final Map<RequirementType, ResultCallback> presenters =
                Collections.synchronizedMap(new HashMap<>());

        @NonNull
        public AuthenticationManager authenticationManager() {
            return authenticationManager;
        }

        public void addRequirement(@NonNull RequirementType type, @Nullable ResultCallback callback) {
            presenters.put(type, callback);
        }
    }

    public static final class AuthenticationManager {
        @Nullable
        public ExternalAuthenticatorFactory externalAuthenticatorFactory;
        @NonNull
        private final Map<Metadata, BaseAuthController> authenticators =
                Collections.synchronizedMap(new LinkedHashMap<>());

        public void subscribe(@NonNull Metadata metadata, @NonNull BaseAuthController authenticator) {
            authenticators.put(metadata, authenticator);
        }
    }

    // The planner of local requirement runs (the local-collection holder's), made when first asked for.
    @NonNull
    public final kotlin.Lazy<RequirementRunPlanner> getAuthenticatorChallengeData =
            kotlin.LazyKt.lazy(SdkComponents::createAdditionalMetadata);
}
