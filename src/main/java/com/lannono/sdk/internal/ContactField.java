/*
 * JSON model for one contact entry, stored under the keys value, primary, verificationStatus and
 * type, with setters that overwrite single fields.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.lannono.sdk.activation.data.model.FieldType;
import com.lannono.sdk.activation.data.model.VerificationStatus;
import com.lannono.sdk.common.data.network.model.JsonModel;

public class ContactField implements JsonModel {
    @Expose
    @SerializedName("value")
    @NonNull
    private String mValue;
    @Expose
    @SerializedName("primary")
    private boolean mPrimary;
    @Expose
    @SerializedName("verificationStatus")
    private VerificationStatus mVerificationStatus;
    @Expose
    @SerializedName("type")
    private FieldType mType;
    public boolean getDisplayValue() {
        return this.mPrimary;
    }

    /**
     * Callers must pass a non-null value to keep the NonNull contract of
     * getAuthenticatorChallengeData.
     */
    public void getId(@NonNull String str) {
        this.mValue = str;
    }

    public void getDisplayValue(boolean z) {
        this.mPrimary = z;
    }

    public VerificationStatus getId() {
        return this.mVerificationStatus;
    }

    public void getId(VerificationStatus verificationStatus) {
        this.mVerificationStatus = verificationStatus;
    }

    /**
     * A new field starts as non-primary, with NOT_REQUIRED verification and PERSONAL type, so only
     * the value must be supplied.
     */
    public ContactField(@NonNull String str) {
        this.mValue = str;
        this.mPrimary = false;
        this.mVerificationStatus = VerificationStatus.NOT_REQUIRED;
        this.mType = FieldType.PERSONAL;
    }

    /**
     * Stores the type as given, including null.
     */
    public void AuthenticatorChallengeData(FieldType fieldType) {
        this.mType = fieldType;
    }

    @NonNull
    public String getAuthenticatorChallengeData() {
        return this.mValue;
    }

    public FieldType getDisplayName() {
        return this.mType;
    }
}
