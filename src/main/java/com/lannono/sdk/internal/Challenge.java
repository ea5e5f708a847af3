/*
 * Models a challenge with a display name, an id, a display value and an optional nested list of
 * further challenges, so challenge data can form a tree. Getters return the stored fields
 * directly. Id and display value can be replaced through setters, while the name and the nested
 * list have none here.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;

public class Challenge implements JsonModel{
    @Expose
    @SerializedName("displayName")
    private String mDisplayName;

    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("challengeData")
    private List<Challenge> mChallengeData;

    @Expose
    @SerializedName("displayValue")
    private String mDisplayValue;

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getDisplayValue() {
        return mDisplayValue;
    }

    public void setDisplayValue(@NonNull String displayValue) {
        mDisplayValue = displayValue;
    }

    public void setId(@NonNull String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    @Nullable
    public List<Challenge> getChallengeData() {
        return mChallengeData;
    }
}
