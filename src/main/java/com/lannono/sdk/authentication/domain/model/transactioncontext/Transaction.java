/*
 * Describes a transaction through its type, channel, brand, service and segment, each a Hierarchy
 * chain, plus tags, extra key-value information and a timestamp. Gson writes all of them under the
 * keys given in SerializedName. Instances come only from the nested Builder, whose constructor
 * takes the timestamp so it is always supplied. Every other field is optional and is set through
 * chained setters before build.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;
import java.util.Map;

public class Transaction implements JsonModel{
    @Expose @SerializedName("type") @Nullable private Hierarchy mType;
    @Expose @SerializedName("transactionTags") @Nullable private List<String> mTransactionTags;
    @Expose @SerializedName("channel") @Nullable private Hierarchy mChannel;
    @Expose @SerializedName("brand") @Nullable private Hierarchy mBrand;
    @Expose @SerializedName("service") @Nullable private Hierarchy mService;
    @Expose @SerializedName("segment") @Nullable private Hierarchy mSegment;
    @Expose @SerializedName("additionalTransactionInformation") @Nullable private Map<String, String> mAdditionalTransactionInformation;
    /**
     * This primitive long always has a value. The Builder constructor is the only place it is set,
     * and no setter changes it afterwards.
     */
    @Expose @SerializedName("timestamp") @NonNull private long mTimestamp;

    /**
     * The parameters type, channel, brand, service and segment all share the type Hierarchy, so
     * build must pass them in exactly this order. A swap would compile and serialize the values
     * under the wrong keys.
     */
    private Transaction(@Nullable  Hierarchy type,
                        @Nullable  List<String> transactionTags,
                        @Nullable  Hierarchy channel,
                        @Nullable  Hierarchy brand,
                        @Nullable  Hierarchy service,
                        @Nullable  Hierarchy segment,
                        @Nullable  Map<String, String> additionalTransactionInformation,
                        @NonNull  long timestamp) {
        mType = type;
        mTransactionTags = transactionTags;
        mChannel = channel;
        mBrand = brand;
        mService = service;
        mSegment = segment;
        mAdditionalTransactionInformation = additionalTransactionInformation;
        mTimestamp = timestamp;
    }

    @Nullable
    public Map<String, String> getAdditionalTransactionInformation() {
        return mAdditionalTransactionInformation;
    }

    @Nullable
    public Hierarchy getBrand() {
        return mBrand;
    }

    @Nullable
    public Hierarchy getChannel() {
        return mChannel;
    }

    @Nullable
    public Hierarchy getSegment() {
        return mSegment;
    }

    @Nullable
    public Hierarchy getService() {
        return mService;
    }

    @NonNull
    public long getTimestamp() {
        return mTimestamp;
    }

    @Nullable
    public List<String> getTransactionTags() {
        return mTransactionTags;
    }

    @Nullable
    public Hierarchy getType() {
        return mType;
    }

    /**
     * The setters carry no nullness annotation, but each field stays null until it is set and
     * build passes the nulls through, so any field may be absent in the result.
     */
    public static final class Builder {
        private Map<String, String> mAdditionalTransactionInformation;
        private Hierarchy mBrand;
        private Hierarchy mChannel;
        private Hierarchy mSegment;
        private Hierarchy mService;
        private long mTimestamp;
        private List<String> mTransactionTags;
        private Hierarchy mType;


        public Builder(@NonNull long timestamp) {
            mTimestamp = timestamp;
        }

        /**
         * Example: new Builder(1000L).setTransactionTags(tags).build() gives timestamp 1000 and
         * the same tags list instance, with null for type, channel, brand, service, segment and
         * additional information.
         */
        public final Transaction build() {
            return new Transaction(mType, mTransactionTags, mChannel, mBrand, mService, mSegment, mAdditionalTransactionInformation, mTimestamp);
        }

        /**
         * Stores the map reference without copying it, so later edits by the caller reach every
         * Transaction built from this builder.
         */
        public final Builder setAdditionalTransactionInformation(Map<String, String> additionalTransactionInformation) {
            this.mAdditionalTransactionInformation = additionalTransactionInformation;
            return this;
        }

        public final Builder setBrand(Hierarchy brand) {
            this.mBrand = brand;
            return this;
        }

        public final Builder setChannel(Hierarchy channel) {
            this.mChannel = channel;
            return this;
        }

        public final Builder setSegment(Hierarchy segment) {
            this.mSegment = segment;
            return this;
        }

        public final Builder setService(Hierarchy service) {
            this.mService = service;
            return this;
        }

        public final Builder setTransactionTags(List<String> transactionTags) {
            this.mTransactionTags = transactionTags;
            return this;
        }

        public final Builder setType(Hierarchy type) {
            this.mType = type;
            return this;
        }
    }
}
