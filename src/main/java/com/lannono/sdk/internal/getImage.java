/*
 * Built on the locator's getRequirementType (createImage); AuthChannel is built on it.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class getImage {
    @NonNull
    public final getRequirementType type;

    public getImage(@NonNull getRequirementType type) {
        this.type = type;
    }
}
