/*
 * Holds the name on a user profile as three nullable strings that Gson maps to the JSON keys
 * lastName, firstName and formattedName. Equality and hashing compare all three fields.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The name on a user profile: last and first name and the name as displayed.
 */
public class PersonName implements JsonModel {
    @SerializedName("lastName")
    @Expose
    @Nullable
    private String mLastName;

    @SerializedName("firstName")
    @Expose
    @Nullable
    private String mFirstName;

    @SerializedName("formattedName")
    @Expose
    @Nullable
    private String mFormattedName;

    /**
     * Only the last and first name are set here; the formatted name stays null until
     * setFormattedName is called.
     */
    public PersonName(@Nullable String lastName, @Nullable String firstName) {
        mLastName = lastName;
        mFirstName = firstName;
    }

    @Nullable
    public String getLastName() {
        return mLastName;
    }

    public void setLastName(@Nullable String lastName) {
        mLastName = lastName;
    }

    @Nullable
    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(@Nullable String firstName) {
        mFirstName = firstName;
    }

    public void setFormattedName(@Nullable String formattedName) {
        mFormattedName = formattedName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PersonName)) return false;
        PersonName that = (PersonName) o;
        // Objects.equals treats two nulls as equal. Two names with the same last and first name
        // but different formatted names are not equal.
        return Objects.equals(mLastName, that.mLastName) && Objects.equals(mFirstName, that.mFirstName)
                && Objects.equals(mFormattedName, that.mFormattedName);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal names give equal hashes.
        return Objects.hash(mLastName, mFirstName, mFormattedName);
    }
}
