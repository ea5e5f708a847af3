/*
 * Wraps the single Consent that a PSD2 requirement asks for. ComplianceRequirement holds one of
 * these next to its regulation type.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * PSD2 requirement
 */
public class Psd2Requirement implements JsonModel
{
    /**
     * Consent required for the transaction
     */
    @Expose
    @SerializedName("consent")
    @NonNull
    private Consent mConsent;

    /**
     * Constructor
     *
     * @param consent consent
     */
    public Psd2Requirement(@NonNull Consent consent)
    {
        // The consent is stored by reference with no null check, so getConsent returns the very
        // object passed in.
        mConsent = consent;
    }

    /**
     * Gets the consent
     *
     * @return consent
     */
    @NonNull
    public Consent getConsent()
    {
        return mConsent;
    }
}
