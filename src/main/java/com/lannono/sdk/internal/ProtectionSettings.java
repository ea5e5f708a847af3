/*
 * JSON model holding two serialised doubles, additiveNoiseScale and quantisationStepSize, keyed by
 * the names in the c_2 annotations.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.SerializedName;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class ProtectionSettings implements JsonModel {

    @SerializedName("additiveNoiseScale")
    private double additiveNoiseScale;

    @SerializedName("quantisationStepSize")
    private double quantisationStepSize;

    public ProtectionSettings() {
    }

    /**
     * The first argument sets quantisationStepSize and the second sets additiveNoiseScale; both
     * ints widen to double.
     */
    public ProtectionSettings(int qSize, int anScale) {
        additiveNoiseScale = anScale;
        quantisationStepSize = qSize;
    }

    public double getAdditiveNoiseScale() {
        return additiveNoiseScale;
    }

    public double getQuantisationStepSize() {
        return quantisationStepSize;
    }
}
