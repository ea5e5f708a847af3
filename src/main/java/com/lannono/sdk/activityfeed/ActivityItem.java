/*
 * Holds one entry of an activity feed: a transaction id, a result, a completion timestamp,
 * organisation and service details, and a string map of extra details. Each field carries a c_2
 * annotation with a key string, and the class implements JsonModel. It also implements Parcelable,
 * writing strings and the timestamp directly and writing the result and the details map as
 * Serializable objects. The read side must follow the same field order.
 */
package com.lannono.sdk.activityfeed;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.HashMap;
import java.util.Map;

public class ActivityItem implements Parcelable, JsonModel {

    @SerializedName("transactionId")
    @NonNull
    private String mTransactionId;

    @SerializedName("result")
    @Nullable
    private ResultType mResult;

    @SerializedName("completedTimestamp")
    private long mCompletedTimestamp;

    @SerializedName("organisationId")
    @Nullable
    private String mOrganisationId;

    @SerializedName("organisationDisplayName")
    @Nullable
    private String mOrganisationDisplayName;

    @SerializedName("activityType")
    @Nullable
    private String mActivityType;

    @SerializedName("service")
    @Nullable
    private String mService;

    @SerializedName("logoUrl")
    @Nullable
    private String mLogoUrl;

    @SerializedName("activityDetails")
    @Nullable
    private HashMap<String, String> mActivityDetails;

    /**
     * Stores the details map by reference, so later changes to the caller's map show through
     * getActivityDetails.
     */
    @VisibleForTesting
    public ActivityItem(
            @NonNull String transactionId,
            @Nullable ResultType result,
            long timestamp,
            @Nullable String organisationId,
            @Nullable String organisationDisplayName,
            @Nullable String activityType,
            @Nullable String service,
            @Nullable String logoUrl,
            @Nullable HashMap<String, String> details
    ) {
        this.mTransactionId = transactionId;
        this.mResult = result;
        this.mCompletedTimestamp = timestamp;
        this.mOrganisationId = organisationId;
        this.mOrganisationDisplayName = organisationDisplayName;
        this.mActivityType = activityType;
        this.mActivityDetails = details;
        this.mService = service;
        this.mLogoUrl = logoUrl;
    }

    /**
     * Returns the internal map itself rather than a copy, so callers can modify the item's details
     * through it.
     */
    @Nullable
    public Map<String, String> getActivityDetails() {
        return mActivityDetails;
    }

    @Nullable
    public String getActivityType() {
        return mActivityType;
    }

    /**
     * A primitive long, so it reads as 0 when no timestamp was supplied, never as null.
     */
    public long getCompletedTimestamp() {
        return mCompletedTimestamp;
    }

    @Nullable
    public String getLogoUrl() {
        return mLogoUrl;
    }

    @Nullable
    public String getOrganisationDisplayName() {
        return mOrganisationDisplayName;
    }

    @Nullable
    public String getOrganisationId() {
        return mOrganisationId;
    }

    @Nullable
    public ResultType getResult() {
        return mResult;
    }

    @Nullable
    public String getService() {
        return mService;
    }

    @NonNull
    public String getTransactionId() {
        return mTransactionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTransactionId);
        // Enums are Serializable, so a null or set result both round-trip; a null result is read
        // back as null.
        dest.writeSerializable(mResult);
        dest.writeLong(mCompletedTimestamp);
        dest.writeString(mOrganisationId);
        dest.writeString(mOrganisationDisplayName);
        dest.writeString(mActivityType);
        dest.writeString(mService);
        dest.writeString(mLogoUrl);
        // The map is written as a serialized HashMap; all keys and values are Strings, so they
        // serialize without extra handling.
        dest.writeSerializable(mActivityDetails);
    }

    /**
     * Reads values in the same sequence writeToParcel wrote them, and any change to one method
     * must be mirrored in the other.
     */
    private ActivityItem(Parcel in) {
        this.mTransactionId = in.readString();
        this.mResult = (ResultType) in.readSerializable();
        this.mCompletedTimestamp = in.readLong();
        this.mOrganisationId = in.readString();
        this.mOrganisationDisplayName = in.readString();
        this.mActivityType = in.readString();
        this.mService = in.readString();
        this.mLogoUrl = in.readString();
        this.mActivityDetails = new HashMap<>();
        // The value read here replaces the map created on the previous line and is null if a null
        // map was written.
        this.mActivityDetails = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * Android calls this creator to rebuild items and arrays of items from a Parcel, for example
     * when a list passes between components.
     */
    public static final Creator<ActivityItem> CREATOR = new Creator<ActivityItem>() {
        @Override
        public ActivityItem createFromParcel(Parcel source) {
            return new ActivityItem(source);
        }

        @Override
        public ActivityItem[] newArray(int size) {
            return new ActivityItem[size];
        }
    };
}
