/*
 * Holds one named profile attribute with a display name, type and string value, all read from JSON
 * or set through setters. There is no constructor, so every field stays null until one of these
 * fills it. Equality and hashing cover all four strings.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class ProfileAttribute implements JsonModel {
    @SerializedName("displayName")
    @Expose
    @NonNull
    private String mDisplayName;
    @SerializedName("name")
    @Expose
    @NonNull
    private String mName;
    @SerializedName("type")
    @Expose
    @NonNull
    private String mType;
    @SerializedName("value")
    @Expose
    @NonNull
    private String mValue;

    @NonNull
    public String getType() {
        return mType;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    @NonNull
    public String getDisplayName() {
        return mDisplayName;
    }

    public void setValue(@NonNull String mValue) {
        this.mValue = mValue;
    }

    public void setName(@NonNull String mName) {
        this.mName = mName;
    }

    public void setType(@NonNull String mType) {
        this.mType = mType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfileAttribute that = (ProfileAttribute) o;

        // All four fields are dereferenced here and in hashCode, so each must be set before an
        // attribute is compared, hashed or placed in a hash-based collection.
        if (!mName.equals(that.mName)) return false;
        if (!mDisplayName.equals(that.mDisplayName)) return false;
        if (!mType.equals(that.mType)) return false;
        return mValue.equals(that.mValue);
    }

    @Override
    public int hashCode() {
        // Combines name, display name, type and value in that order with the factor 31.
        int result = mName.hashCode();
        result = 31 * result + mDisplayName.hashCode();
        result = 31 * result + mType.hashCode();
        result = 31 * result + mValue.hashCode();
        return result;
    }

    public void setDisplayName(@NonNull String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    @NonNull
    public String getValue() {
        return mValue;
    }
}
