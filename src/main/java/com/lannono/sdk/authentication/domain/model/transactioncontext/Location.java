/*
 * Holds a geographic location that Gson serializes, with each field readable only through a getter
 * and set once through the nested Builder. Callers create a Builder, call any subset of its
 * chained setters, then call build, which passes every builder field to the private constructor in
 * one step. No field is required: build on an empty Builder yields null for the strings and the
 * map, and zero for the numeric fields.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.Map;

public class Location implements JsonModel{
    /**
     * A primitive double cannot hold null despite the annotation, so a latitude never set on the
     * Builder is sent as 0.0 rather than left out. The same holds for mLongitude and for
     * mTimestamp, which falls back to 0.
     */
    @Expose @SerializedName("latitude") @Nullable private double mLatitude;
    @Expose @SerializedName("longitude") @Nullable private double mLongitude;
    @Expose @SerializedName("countryCode") @Nullable private String mCountryCode;
    @Expose @SerializedName("country") @Nullable private String mCountry;
    @Expose @SerializedName("city") @Nullable private String mCity;
    @Expose @SerializedName("region") @Nullable private String mRegion;
    @Expose @SerializedName("postCode") @Nullable private String mPostCode;
    /**
     * Holds the caller's map by reference and nothing copies it, so changes made to that map after
     * build show up in this object and in its serialized form.
     */
    @Expose @SerializedName("additionalLocationContext") @Nullable private Map<String, String> mAdditionalLocationContext;
    @Expose @SerializedName("timestamp") @Nullable private long mTimestamp;

    /**
     * Private so that instances come only from Builder.build. The argument order in build must
     * match this list, because neighbouring String parameters such as countryCode and country
     * would still compile if swapped.
     */
    private Location(@Nullable  double latitude,
                     @Nullable  double longitude,
                     @Nullable  String countryCode,
                     @Nullable  String country,
                     @Nullable  String city,
                     @Nullable  String region,
                     @Nullable  String postCode,
                     @Nullable  Map<String, String> additionalLocationContext,
                     @Nullable  long timestamp) {
        mLatitude = latitude;
        mLongitude = longitude;
        mCountryCode = countryCode;
        mCountry = country;
        mCity = city;
        mRegion = region;
        mPostCode = postCode;
        mAdditionalLocationContext = additionalLocationContext;
        mTimestamp = timestamp;
    }

    @Nullable
    public Map<String, String> getAdditionalLocationContext() {
        return mAdditionalLocationContext;
    }

    @Nullable
    public String getCity() {
        return mCity;
    }

    @Nullable
    public String getCountry() {
        return mCountry;
    }

    @Nullable public String getCountryCode() {
        return mCountryCode;
    }

    @Nullable public double getLatitude() {
        return mLatitude;
    }

    @Nullable
    public double getLongitude() {
        return mLongitude;
    }

    @Nullable
    public String getPostCode() {
        return mPostCode;
    }

    @Nullable
    public String getRegion() {
        return mRegion;
    }

    @Nullable
    public long getTimestamp() {
        return mTimestamp;
    }

    /**
     * Every setter returns this so calls can be chained, and a later call to the same setter
     * overwrites the earlier value. Nothing is reset by build, so calling it twice gives two
     * objects that share the same additional context map.
     */
    public static final class Builder {
        private Map<String, String> mAdditionalLocationContext;
        private String mCity;
        private String mCountry;
        private String mCountryCode;
        private double mLatitude;
        private double mLongitude;
        private String mPostCode;
        private String mRegion;
        private long mTimestamp;

        /**
         * Example: new Builder().setLatitude(48.85).setCity("Paris").build() gives latitude 48.85,
         * longitude 0.0, timestamp 0 and null for the other fields.
         */
        public final Location build() {
            return new Location(mLatitude, mLongitude, mCountryCode, mCountry, mCity, mRegion, mPostCode, mAdditionalLocationContext, mTimestamp);
        }

        public final Builder setAdditionalLocationContext(@Nullable Map<String, String> additionalLocationContext) {
            this.mAdditionalLocationContext = additionalLocationContext;
            return this;
        }

        public final Builder setCity(@Nullable String city) {
            this.mCity = city;
            return this;
        }

        public final Builder setCountry(@Nullable String country) {
            this.mCountry = country;
            return this;
        }

        public final Builder setCountryCode(@Nullable String countryCode) {
            this.mCountryCode = countryCode;
            return this;
        }

        public final Builder setLatitude(@Nullable double latitude) {
            this.mLatitude = latitude;
            return this;
        }

        public final Builder setLongitude(@Nullable double longitude) {
            this.mLongitude = longitude;
            return this;
        }

        public final Builder setPostCode(@Nullable String postCode) {
            this.mPostCode = postCode;
            return this;
        }

        public final Builder setRegion(@Nullable String region) {
            this.mRegion = region;
            return this;
        }

        public final Builder setTimestamp(@Nullable long timestamp) {
            this.mTimestamp = timestamp;
            return this;
        }
    }
}
