/*
 * Pairs a regulation type with the PSD2 requirement that applies under it, as a JsonModel. Both
 * values are set once by the public constructor and afterwards only read through getters, since
 * the class has no setters.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Compliance requirement
 */
public class ComplianceRequirement implements JsonModel
{

    /**
     * Type of requirement to be verified
     */
    @Expose
    @SerializedName("type")
    @NonNull
    private RegulationType mRegulationType;

    /**
     * The PSD2 requirement
     */
    @Expose
    @SerializedName("psd2Requirement")
    @NonNull
    private Psd2Requirement mPsd2Requirement;

    /**
     * Constructor
     *
     * @param regulationType    requirements' type
     * @param psd2Requirement    requirement
     */
    public ComplianceRequirement(@NonNull RegulationType regulationType,
                                 @NonNull  Psd2Requirement psd2Requirement)
    {
        // No null checks run here, so the @NonNull contract rests on callers. A null passed in is
        // stored and returned later by the getters.
        this.mRegulationType = regulationType;
        this.mPsd2Requirement = psd2Requirement;
    }

    /**
     * Gets the requirements
     *
     * @return requirements
     */
    @NonNull
    public Psd2Requirement getPsd2Requirement()
    {
        return mPsd2Requirement;
    }

    /**
     * Gets the requirement type
     *
     * @return requirement type
     */
    @NonNull
    public RegulationType getRegulationType()
    {
        return mRegulationType;
    }
}
