/*
 * Mutable JSON model for one requirement of a mechanism: its requirement type, challenge items,
 * authenticator, data collector, intervention, an optional other requirement and a timestamp.
 * Every field starts unset, with references null and the timestamp zero, until it is assigned.
 * Setters store the given reference as is, and getters return the stored reference without
 * copying. A caller that edits a list passed to setChallengeData, or one returned by
 * getChallengeData, therefore changes this object too.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData;
import com.lannono.arocontroller.model.policy.authentication.Authenticator;
import com.lannono.arocontroller.model.policy.requirements.RequirementType;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;

/**
 * Serialized requirement data of a mechanism: type, challenge data, authenticator, collector,
 * intervention and other requirement.
 */
public class AuthMechanismFactorType implements JsonModel {

    @Expose
    @SerializedName("authenticator")
    private @Nullable Authenticator mAuthenticator;

    /**
     * Null until assigned, so getChallengeData may return null even though its setter accepts only
     * non-null lists.
     */
    @Expose
    @SerializedName("challengeData")
    private List<AuthenticatorChallengeData> mChallengeData;

    /**
     * Nested requirement description of the same model type as used elsewhere for class names and
     * attributes; absent when null.
     */
    @Expose
    @SerializedName("other")
    private @Nullable AuthMechanismType mOtherRequirement;

    @Expose
    @SerializedName("collector")
    private @Nullable PolicyDataCollector mDataCollector;

    /**
     * Zero means never set; no unit or clock is imposed here, and the value is stored and returned
     * unchanged.
     */
    @Expose
    @SerializedName("timestamp")
    private long mTimestamp;

    /**
     * The setter demands a non-null value, but the field is null until it runs, which is why
     * getIntervention is marked nullable.
     */
    @Expose
    @SerializedName("intervention")
    private InterventionTemplate mIntervention;

    /**
     * Not marked nullable, yet it holds null until setType or deserialization assigns it, so
     * callers of getType should not assume a value.
     */
    @Expose
    @SerializedName("type")
    private RequirementType mType;

    /**
     * Constructor for AuthMechanismFactorType.
     */
    public AuthMechanismFactorType() {
        // empty constructor
    }

    /**
     * Gets DataCollector.
     *
     * @return DataCollector
     */
    public @Nullable PolicyDataCollector getDataCollector() {
        return mDataCollector;
    }

    /**
     * Getter method to retrieve the other requirement of this mechanism.
     *
     * @return This mechanisms instance of Other.
     */
    public @Nullable AuthMechanismType getOtherRequirement() {
        return mOtherRequirement;
    }

    /**
     * Gets Authenticator.
     *
     * @return Authenticator
     */
    public @Nullable Authenticator getAuthenticator() {
        return mAuthenticator;
    }

    /**
     * Gets RequirementType.
     *
     * @return RequirementType
     */
    public RequirementType getType() {
        return mType;
    }

    /**
     * Sets RequirementType.
     *
     * @param type RequirementType
     */
    public void setType(RequirementType type) {
        mType = type;
    }

    /**
     * Sets challenge data.
     *
     * @param challenges List of ChallengeItem to be set.
     */
    public void setChallengeData(@NonNull List<AuthenticatorChallengeData> challenges) {
        mChallengeData = challenges;
    }

    /**
     * Sets Authenticator.
     *
     * @param authenticator Authenticator
     */
    public void setAuthenticator(@Nullable Authenticator authenticator) {
        mAuthenticator = authenticator;
    }

    /**
     * Sets DataCollector.
     *
     * @param collector PolicyDataCollector
     */
    public void setDataCollector(@Nullable PolicyDataCollector collector) {
        mDataCollector = collector;
    }

    /**
     * Sets Intervention
     *
     * @param intervention Intervention
     */
    public void setIntervention(@NonNull InterventionTemplate intervention) {
        mIntervention = intervention;
    }

    /**
     * Sets the time stamp.
     *
     * @param timestamp Time stamp as a long.
     */
    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    /**
     * Sets general mechanism.
     *
     * @param other General mechanism.
     */
    public void setOtherRequirement(@Nullable AuthMechanismType other) {
        mOtherRequirement = other;
    }

    /**
     * Getter method to retrieve a challenge from this mechanism.
     *
     * @return The list of challenge items instance of the mechanism
     */
    public List<AuthenticatorChallengeData> getChallengeData() {
        return mChallengeData;
    }

    /**
     * Gets the time stamp.
     *
     * @return Timestamp as a long.
     */
    public long getTimestamp() {
        return mTimestamp;
    }

    /**
     * Getter method to retrieve the Intervention instance.
     *
     * @return Intervention instance.
     */
    public @Nullable InterventionTemplate getIntervention() {
        return mIntervention;
    }
}
