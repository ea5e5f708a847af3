/*
 * The intervention requirement's step as InterventionHandler.start takes it: the step's id
 * (getDisplayValue) and the intervention template the policy gives for it (getDisplayName).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class InterventionRequest {
    @NonNull
    private final String id;
    @NonNull
    private final InterventionTemplate template;

    public InterventionRequest(@NonNull String id, @NonNull InterventionTemplate template) {
        this.id = id;
        this.template = template;
    }

    @NonNull
    public String getDisplayValue() {
        return id;
    }

    @NonNull
    public InterventionTemplate getDisplayName() {
        return template;
    }
}
