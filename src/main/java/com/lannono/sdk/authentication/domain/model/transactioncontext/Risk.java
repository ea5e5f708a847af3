/*
 * Carries a risk assessment made of a score, a result string, codes, flags, free-form context and
 * metadata, as a Gson-serialized model built only through the nested Builder. The Builder collects
 * values through chained setters and addCodes, and build hands all of them to the private
 * constructor at once. Lists and maps move by reference from the caller to the builder to the
 * Risk, so the built object shares them with whoever supplied them.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.Metadata;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Risk implements JsonModel{
    @Expose @SerializedName("metadata") @Nullable private Metadata mMetadata;
    /**
     * This is a primitive, so an unset score is 0.0 and cannot be told apart from a real score of
     * zero. mTimestamp likewise defaults to 0.
     */
    @Expose @SerializedName("score") @Nullable private double mScore;
    @Expose @SerializedName("result") @Nullable private String mResult;
    @Expose @SerializedName("codes") @Nullable private List<String> mCodes;
    @Expose @SerializedName("flags") @Nullable private Map<String, Boolean> mFlags;
    @Expose @SerializedName("additionalRiskContext") @Nullable private Map<String, String> mAdditionalRiskContext;
    @Expose @SerializedName("timestamp") @Nullable private long mTimestamp;

    private Risk(@Nullable  Metadata metadata,
                 @Nullable  double score,
                 @Nullable  String result,
                 @Nullable  List<String> codes,
                 @Nullable  Map<String, Boolean> flags,
                 @Nullable  Map<String, String> additionalRiskContext,
                 @Nullable  long timestamp) {
        mMetadata = metadata;
        mScore = score;
        mResult = result;
        mCodes = codes;
        mFlags = flags;
        mAdditionalRiskContext = additionalRiskContext;
        mTimestamp = timestamp;
    }

    @Nullable public Map<String, String> getAdditionalRiskContext() {
        return mAdditionalRiskContext;
    }

    @Nullable public List<String> getCodes() {
        return mCodes;
    }

    @Nullable public Map<String, Boolean> getFlags() {
        return mFlags;
    }

    @Nullable public Metadata getMetadata() {
        return mMetadata;
    }

    @Nullable public String getResult() {
        return mResult;
    }

    @Nullable public double getScore() {
        return mScore;
    }

    @Nullable public long getTimestamp() {
        return mTimestamp;
    }

    public static final class Builder {
        private Map<String, String> mAdditionalRiskContext;
        /**
         * Starts as an empty list so that addCodes works without an earlier setCodes. If no codes
         * are added, build yields an empty list rather than null, unlike the other collection
         * fields.
         */
        private List<String> mCodes = new ArrayList<>();
        private Map<String, Boolean> mFlags;
        private Metadata mMetadata;
        private String mResult;
        private double mScore;
        private long mTimestamp;

        /**
         * Appends to whatever list mCodes currently references. After setCodes(list) it adds into
         * the caller's own list, and after setCodes(null) it throws NullPointerException. A null
         * code is stored as an element. Example: addCodes("A").addCodes("B") gives codes [A, B].
         */
        public final Builder addCodes(@Nullable String code) {
            mCodes.add(code);
            return this;
        }

        /**
         * The builder's list is passed on, not copied, so calling addCodes after build also
         * changes the codes of the Risk already built.
         */
        public final Risk build() {
            return new Risk(mMetadata, mScore, mResult, mCodes, mFlags, mAdditionalRiskContext, mTimestamp);
        }

        public final Builder setAdditionalRiskContext(@Nullable Map<String, String> additionalRiskContext) {
            this.mAdditionalRiskContext = additionalRiskContext;
            return this;
        }

        /**
         * Replaces the list outright and discards any codes added before. If both are used, call
         * it before addCodes.
         */
        public final Builder setCodes(@Nullable List<String> codes) {
            this.mCodes = codes;
            return this;
        }

        public final Builder setFlags(@Nullable Map<String, Boolean> flags) {
            this.mFlags = flags;
            return this;
        }

        public final Builder setMetadata(@Nullable Metadata metadata) {
            this.mMetadata = metadata;
            return this;
        }

        public final Builder setResult(@Nullable String result) {
            this.mResult = result;
            return this;
        }

        public final Builder setScore(@Nullable double score) {
            this.mScore = score;
            return this;
        }

        public final Builder setTimestamp(@Nullable long timestamp) {
            this.mTimestamp = timestamp;
            return this;
        }
    }
}
