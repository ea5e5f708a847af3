/*
 * Holds a telephony flow's id and short name as a fixed pair, set once by the public constructor
 * and read through two getters. Telephony.Builder.setFlow attaches one to a Telephony context.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.telephony;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * This class is use to model telephony flow transaction context
 */
public class Flow implements JsonModel {
    @Expose
    @SerializedName("flowId")
    @NonNull
    private String mFlowId;

    @Expose
    @SerializedName("shortName")
    @NonNull
    private String mShortName;

    /**
     * Constructor
     *
     * @param flowId    is telephony flow id
     * @param shortName is telephony flow short name
     */
    public Flow(@NonNull String flowId, @NonNull String shortName) {
        // Both strings are stored as given, and nothing here rejects null or empty values.
        mFlowId = flowId;
        mShortName = shortName;
    }

    /**
     * Get telephony flow id
     *
     * @return telephony flow id
     */
    @NonNull
    public String getFlowId() {
        return mFlowId;
    }

    /**
     * Get telephony flow short name
     *
     * @return telephony flow short name
     */
    @NonNull
    public String getShortName() {
        return mShortName;
    }
}
