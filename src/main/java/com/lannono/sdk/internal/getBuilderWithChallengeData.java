/*
 * Built from a variant and the context (the locator's createBuilderWithChallengeData).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import android.content.Context;

import java.util.List;

import ia.o_2;

public final class getBuilderWithChallengeData {
    public final int variant;

    @NonNull
    public final Context context;

    public getBuilderWithChallengeData(int variant, @NonNull Context context) {
        this.variant = variant;
        this.context = context;
    }

    // SDN initialisation (SdkCore's initializeWithSdn): the SDK's parts for this variant, built when
    // subscribed; SdkCore then sets itself up from them. The service discovery that finds the
    // configuration for the sdn, the customer key and the tokens (ServiceDiscoveryState) is pending,
    // so the SDK's parts read the configuration already set.
    @NonNull
    public o_2<ChallengeResponder> getDisplayValue(@NonNull String sdn, @NonNull String customerKey,
            @NonNull List<String> tokens) {
        return o_2.q(() -> SdkComponents.createPinChallengeRespond(variant, context));
    }
}
