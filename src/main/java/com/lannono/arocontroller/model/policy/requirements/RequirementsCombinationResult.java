/*
 * The state of a transaction's requirement combination that request and response envelopes
 * (Envelope, Response) carry under "transaction": the root requirement node, the combined result,
 * each requirement's result keyed by its requirement id, and when the combination was completed.
 * Code builds it through the nested Builder from the root node and the completion timestamp.
 */
package com.lannono.arocontroller.model.policy.requirements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.lannono.sdk.internal.Requirement;
import com.lannono.sdk.internal.RequirementResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries one combination's state between code and JSON. Builder fixes the root requirement and
 * the completion time when it is made and optionally takes a result map, and build passes all
 * three to the private constructor. The overall result is set by neither, so it holds a value only
 * when the object is read from JSON.
 */
public class RequirementsCombinationResult implements JsonModel {

    @Expose
    @SerializedName("requirementsCombination")
    @Nullable
    private Requirement mRequirementsCombination;

    /**
     * No constructor parameter or setter writes this field, so after Builder.build it stays null.
     */
    @Expose
    @SerializedName("result")
    @Nullable
    private RequirementResult mResult;

    @Expose
    @SerializedName("resultMap")
    @NonNull
    private Map<String, RequirementResult> mResultMap = new HashMap<>();

    @Expose
    @SerializedName("completedTimestamp")
    @Nullable
    private Long mCompletedTimestamp;

    private RequirementsCombinationResult(@Nullable Requirement requirementsCombination,
                                          @NonNull Map<String, RequirementResult> resultMap,
                                          @Nullable Long completedTimestamp) {
        mRequirementsCombination = requirementsCombination;
        // Stores the caller's map itself, not a copy: with Builder, the map given to setResultMap
        // is the one getResultMap returns, so later changes to that map show here.
        mResultMap = resultMap;
        mCompletedTimestamp = completedTimestamp;
    }

    @Nullable
    public Requirement getRequirementsCombination() {
        return mRequirementsCombination;
    }

    @Nullable
    public RequirementResult getResult() {
        return mResult;
    }

    @NonNull
    public Map<String, RequirementResult> getResultMap() {
        return mResultMap;
    }

    @Nullable
    public Long getCompletedTimestamp() {
        return mCompletedTimestamp;
    }

    public static class Builder {
        private final Requirement mRequirementsCombination;
        private final Long mCompletedTimestamp;
        /**
         * Defaults to an empty map, so calling build without setResultMap gives an empty result
         * map rather than null.
         */
        private Map<String, RequirementResult> mResultMap = new HashMap<>();

        public Builder(@Nullable Requirement requirementsCombination, @Nullable Long completedTimestamp) {
            mRequirementsCombination = requirementsCombination;
            mCompletedTimestamp = completedTimestamp;
        }

        /**
         * Replaces, rather than merges with, any map set before; calls can be chained because it
         * returns this builder.
         */
        public Builder setResultMap(@NonNull Map<String, RequirementResult> resultMap) {
            mResultMap = resultMap;
            return this;
        }

        /**
         * Each call makes a new instance, but every instance shares this builder's root, timestamp
         * and map objects.
         */
        public RequirementsCombinationResult build() {
            return new RequirementsCombinationResult(mRequirementsCombination, mResultMap, mCompletedTimestamp);
        }
    }
}
