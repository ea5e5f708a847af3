/*
 * JSON model holding two serialised doubles, additiveNoiseScale and quantisationStepSize, keyed by
 * the names in the c_2 annotations.
 */
package com.lannono.sdk.internal;

import H5.c_2;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class ProtectionSettings implements JsonModel {

    @c_2("additiveNoiseScale")
    private double additiveNoiseScale;

    @c_2("quantisationStepSize")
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
