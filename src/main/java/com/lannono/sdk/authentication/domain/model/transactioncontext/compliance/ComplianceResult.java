/*
 * Holds the outcome of checking one regulation: the regulation type, the outcome type, an optional
 * PSD2-specific result and a timestamp. The constructor is private, so code creates instances
 * through the nested Builder. The three required values go into the Builder constructor,
 * setPsd2Result optionally adds the PSD2 detail, and build() passes all four values to the
 * constructor. Once built, a result exposes only getters.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * compliance result
 */
public class ComplianceResult implements JsonModel
{
    /**
     * Type of result to be verified
     */
    @Expose
    @SerializedName("type")
    @NonNull
    private RegulationType mRegulationType;

    /**
     * Outcome of the compliance result check
     */
    @Expose
    @SerializedName("result")
    @NonNull
    private ComplianceResultType mComplianceResultType;

    /**
     * The PSD2 result
     */
    @Expose
    @SerializedName("psd2")
    @Nullable
    private Psd2Result mPsd2Result;

    /**
     * Timestamp of the result
     */
    @Expose
    @SerializedName("timestamp")
    @NonNull
    private long mTimestamp;

    /**
     * Constructor
     *
     * @param regulationType            regulation type of the result
     * @param complianceResultType      compliance result type
     * @param psd2Result                result
     * @param timestamp                 time stamp of the result
     */
    private ComplianceResult(@NonNull RegulationType regulationType,
                             @NonNull ComplianceResultType complianceResultType,
                             @Nullable Psd2Result psd2Result,
                             @NonNull long timestamp)
    {
        // Values are stored as given with no validation. psd2Result is null whenever the Builder
        // never received setPsd2Result.
        this.mRegulationType = regulationType;
        this.mComplianceResultType = complianceResultType;
        this.mPsd2Result = psd2Result;
        this.mTimestamp = timestamp;
    }

    /**
     * Gets the result type
     *
     * @return result type
     */
    @NonNull
    public ComplianceResultType getComplianceResultType()
    {
        return mComplianceResultType;
    }

    /**
     * Gets the result
     *
     * @return result
     */
    @Nullable
    public Psd2Result getPsd2Result()
    {
        return mPsd2Result;
    }

    /**
     * Gets the regulation type
     *
     * @return regulation type
     */
    @NonNull
    public RegulationType getRegulationType()
    {
        return mRegulationType;
    }

    /**
     * Gets the timestamp associated with the result
     *
     * @return time stamp
     */
    @NonNull
    public long getTimestamp()
    {
        return mTimestamp;
    }

    /**
     * Builds a compliance result
     */
    public static final class Builder
    {
        /**
         * These fields mirror the result's fields one to one. Only mPsd2Result has a setter, so
         * the other three are fixed by the Builder constructor.
         */
        private RegulationType mRegulationType;
        private ComplianceResultType mComplianceResultType;
        private Psd2Result mPsd2Result;
        private long mTimestamp;

        /**
         * Takes every value a result must carry. The timestamp is a plain long that is neither
         * checked nor converted, and the PSD2 result starts as null.
         */
        public Builder(@NonNull RegulationType regulationType,
                       @NonNull ComplianceResultType complianceResultType,
                       @NonNull long timestamp)
        {
            this.mRegulationType = regulationType;
            this.mComplianceResultType = complianceResultType;
            this.mTimestamp = timestamp;
        }

        public final ComplianceResult build()
        {
            // Each call makes a fresh ComplianceResult from the current Builder state. One Builder
            // can therefore produce several results, for example before and after a PSD2 result is
            // set.
            return new ComplianceResult(mRegulationType,
                    mComplianceResultType,
                    mPsd2Result,
                    mTimestamp);
        }

        public final Builder setPsd2Result(@NonNull Psd2Result psd2Result)
        {
            // Returns this Builder so calls chain, as in new Builder(type, outcome,
            // ts).setPsd2Result(r).build(). A second call replaces the earlier result.
            this.mPsd2Result = psd2Result;
            return this;
        }
    }
}
