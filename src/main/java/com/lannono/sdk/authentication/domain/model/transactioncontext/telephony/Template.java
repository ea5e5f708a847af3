/*
 * Holds a telephony template's id and short name as a fixed pair, set once by the public
 * constructor and read through two getters. Telephony.Builder.setTemplate attaches one to a
 * Telephony context.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.telephony;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * This class is use to model telephony template transaction context
 */
public class Template implements JsonModel {
    @Expose
    @SerializedName("templateId")
    @NonNull
    private String mTemplateId;

    @Expose
    @SerializedName("shortName")
    @NonNull
    private String mShortName;

    /**
     * Constructor
     *
     * @param templateId is telephony template id
     * @param shortName  is telephony template short name
     */
    public Template(@NonNull String templateId, @NonNull String shortName) {
        // Both strings are stored as given, and nothing here rejects null or empty values.
        mTemplateId = templateId;
        mShortName = shortName;
    }

    /**
     * Get telephony template short name
     *
     * @return telephony template short name
     */
    @NonNull
    public String getShortName() {
        return mShortName;
    }

    /**
     * Get telephony template id
     *
     * @return telephony template id
     */
    @NonNull
    public String getTemplateId() {
        return mTemplateId;
    }
}
