/*
 * Holds a telephony provider's id and short name as a fixed pair, set once by the public
 * constructor and read through two getters. Telephony.Builder.setProvider attaches one to a
 * Telephony context.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.telephony;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * This class is use to model telephony provider transaction context
 */
public class Provider implements JsonModel {
    @Expose
    @SerializedName("providerId")
    @NonNull
    private String mProviderId;

    @Expose
    @SerializedName("shortName")
    @NonNull
    private String mShortName;

    /**
     * Constructor
     *
     * @param providerId is telephony provider id
     * @param shortName  is telephony provider short name
     */
    public Provider(@NonNull String providerId, @NonNull String shortName) {
        // Both strings are stored as given, and nothing here rejects null or empty values.
        mProviderId = providerId;
        mShortName = shortName;
    }

    /**
     * Get telephony provider id
     *
     * @return telephony provider id
     */
    @NonNull
    public String getProviderId() {
        return mProviderId;
    }

    /**
     * Get telephony provider short name
     *
     * @return telephony provider short name
     */
    @NonNull
    public String getShortName() {
        return mShortName;
    }
}
