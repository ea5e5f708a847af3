/*
 * Built from a variant and the context (the locator's createBuilderWithChallengeData).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.Context;

import com.lannono.sdk.initialization.Configuration;

public final class getBuilderWithChallengeData {
    public final int variant;

    @NonNull
    public final Context context;

    public getBuilderWithChallengeData(int variant, @NonNull Context context) {
        this.variant = variant;
        this.context = context;
    }

    // Initialisation with a configuration (SdkCore's initializeWithConfiguration): the responder
    // for this builder's variant, its API client initialised from the configuration and the
    // configuration set on its SDK channel, emitted for the controller's setup.
    @NonNull
    public ia.o_2<ChallengeResponder> AuthenticatorChallengeData(@NonNull Configuration configuration) {
        return ia.o_2.q(() -> {
            ChallengeResponder respond = SdkComponents.createPinChallengeRespond(variant, context);
            respond.getSdk().initialise(new SdkSettings(configuration));
            AuthUiData authUiData = respond.getAuthUiData();
            authUiData.getAuthChannel().setConfiguration(authUiData.getChallengeId(), configuration);
            return respond;
        });
    }
}
