/*
 * Models one policy requirement node. A node holds an optional single factor, an id, a priority, a
 * timestamp, metadata and optional selection data. It can also hold an optional list of child
 * Requirement nodes joined under a combination type, so requirements can nest to any depth.
 * Setters and getters read and write the fields directly and hand back the stored objects rather
 * than copies. The requirement mode sits apart from the mapped fields and defaults to
 * POLICY_DRIVEN.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationType;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;

public class Requirement implements JsonModel {

    @Nullable
    @Expose
    @SerializedName("requirement")
    private AuthMechanismFactorType mRequirement;

    @Expose
    @SerializedName("requirementId")
    private String mRequirementId;

    /**
     * A boxed Integer, so an absent priority stays null rather than becoming 0.
     */
    @Nullable
    @Expose
    @SerializedName("priority")
    private Integer mPriority;

    /**
     * This class has no setter for it, so it stays 0 unless it is filled when the model is
     * populated from data.
     */
    @Expose
    @SerializedName("timestamp")
    private long mTimestamp;

    /**
     * Child nodes paired with mCombinationType. Null when this node has no children.
     */
    @Nullable
    @Expose
    @SerializedName("requirementsCombination")
    private List<Requirement> mRequirementsCombinations;

    @Expose
    @SerializedName("combinationType")
    private RequirementsCombinationType mCombinationType;

    @Nullable
    @Expose
    @SerializedName("selectionData")
    private SelectionRequirementModel mSelectionData;

    @Expose
    @SerializedName("metadata")
    private com.lannono.arocontroller.model.policy.Metadata mMetadata;

    /**
     * Being transient, it is skipped by Java serialization, and it changes only through
     * setRequirementMode.
     */
    @NonNull
    private transient com.lannono.arocontroller.model.RequirementMode mRequirementMode = com.lannono.arocontroller.model.RequirementMode.POLICY_DRIVEN;

    public com.lannono.arocontroller.model.policy.Metadata getMetadata() {
        return mMetadata;
    }

    public RequirementsCombinationType getCombinationType() {
        return mCombinationType;
    }

    public void setCombinationType(RequirementsCombinationType combinationType) {
        mCombinationType = combinationType;
    }

    public void setRequirementsCombinations(@Nullable List<Requirement> requirementsCombinations) {
        mRequirementsCombinations = requirementsCombinations;
    }

    public void setMetadata(@NonNull com.lannono.arocontroller.model.policy.Metadata metadata) {
        mMetadata = metadata;
    }

    public void setRequirementId(String requirementId) {
        mRequirementId = requirementId;
    }

    public void setRequirement(@Nullable AuthMechanismFactorType requirement) {
        mRequirement = requirement;
    }

    public void setRequirementMode(@NonNull com.lannono.arocontroller.model.RequirementMode requirementMode) {
        mRequirementMode = requirementMode;
    }

    @NonNull
    public com.lannono.arocontroller.model.RequirementMode getRequirementMode() {
        return this.mRequirementMode;
    }

    @Nullable
    public SelectionRequirementModel getSelectionData() {
        return this.mSelectionData;
    }

    @Nullable
    public AuthMechanismFactorType getRequirement() {
        return mRequirement;
    }

    public String getRequirementId() {
        return mRequirementId;
    }

    @Nullable
    public List<Requirement> getRequirementsCombinations() {
        return mRequirementsCombinations;
    }

    public long getTimestamp() {
        return mTimestamp;
    }
}
