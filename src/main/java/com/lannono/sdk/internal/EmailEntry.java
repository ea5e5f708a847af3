/*
 * Describes one email address on a profile: its text, verification status, type and whether it is
 * the primary one. A new entry defaults to not primary, verification not required and personal
 * type, and UserProfile flips the primary flag for the address it is given. equals and hashCode
 * cover all four fields.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.lannono.sdk.activation.data.model.FieldType;
import com.lannono.sdk.activation.data.model.VerificationStatus;
import com.lannono.sdk.common.data.network.model.JsonModel;

public class EmailEntry implements JsonModel {

    @SerializedName("value")
    @Expose
    @NonNull
    private String mValue;

    @SerializedName("verificationStatus")
    @Expose
    private VerificationStatus mVerificationStatus;

    @SerializedName("type")
    @Expose
    private FieldType mType;

    @SerializedName("primary")
    @Expose
    private boolean mPrimary;

    /**
     * Only the value is required; the other three fields get fixed defaults, so callers change
     * them afterwards through the setters.
     */
    public EmailEntry(@NonNull String value) {
        mValue = value;
        mPrimary = false;
        mVerificationStatus = VerificationStatus.NOT_REQUIRED;
        mType = FieldType.PERSONAL;
    }

    public boolean isPrimary() {
        return mPrimary;
    }

    public void setPrimary(boolean mPrimary) {
        this.mPrimary = mPrimary;
    }

    @NonNull
    public String getValue() {
        return mValue;
    }

    public void setValue(@NonNull String value) {
        mValue = value;
    }

    public VerificationStatus getVerificationStatus() {
        return mVerificationStatus;
    }

    public void setVerificationStatus(VerificationStatus verificationStatus) {
        mVerificationStatus = verificationStatus;
    }

    public FieldType getType() {
        return mType;
    }

    public void setType(FieldType mType) {
        this.mType = mType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmailEntry that = (EmailEntry) o;

        if (mPrimary != that.mPrimary) return false;
        // mValue must be non-null here and in hashCode, because both call methods on it directly;
        // the enum-typed fields are compared with == and may be null.
        if (!mValue.equals(that.mValue)) return false;
        if (mType != that.mType) return false;
        return mVerificationStatus == that.mVerificationStatus;
    }

    @Override
    public int hashCode() {
        // Starts from the value's hash and folds in type, the primary flag as 1 or 0, and status,
        // each null enum counting as 0.
        int result = mValue.hashCode();
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mPrimary ? 1 : 0);
        result = 31 * result + (mVerificationStatus != null ? mVerificationStatus.hashCode() : 0);
        return result;
    }
}
