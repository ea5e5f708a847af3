/*
 * Built from a variant and the context (the locator's createBuilderWithChallengeData).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.Context;

import com.lannono.sdk.initialization.Configuration;

import java.util.List;

import ia.o_2;

public final class ChallengeResponderBuilder {
    public final int variant;

    @NonNull
    public final Context context;

    public ChallengeResponderBuilder(int variant, @NonNull Context context) {
        this.variant = variant;
        this.context = context;
    }

    // Initialisation with a configuration (SdkCore's initializeWithConfiguration): the responder
    // for this builder's variant, its API client initialised from the configuration and the
    // configuration set on its SDK channel, emitted for the controller's setup.
    @NonNull
    public o_2<ChallengeResponder> AuthenticatorChallengeData(@NonNull Configuration configuration) {
        return o_2.q(() -> {
            ChallengeResponder respond = SdkComponents.createPinChallengeRespond(variant, context);
            respond.getSdk().initialise(new SdkSettings(configuration));
            AuthUiData authUiData = respond.getAuthUiData();
            authUiData.getAuthChannel().setConfiguration(authUiData.getChallengeId(), configuration);
            return respond;
        });
    }

    // SDN initialisation (SdkCore's initializeWithSdn): the SDK's parts for this variant, built when
    // subscribed; SdkCore then sets itself up from them. The service discovery that finds the
    // configuration for the sdn, the customer key and the tokens (ServiceDiscoveryState) is not
    // joined here, so the SDK's parts read the configuration already set.
    @NonNull
    public o_2<ChallengeResponder> getDisplayValue(@NonNull String sdn, @NonNull String customerKey,
            @NonNull List<String> tokens) {
        return o_2.q(() -> SdkComponents.createPinChallengeRespond(variant, context));
    }
}
