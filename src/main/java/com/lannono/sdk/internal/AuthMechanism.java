/*
 * Immutable pair of two strings, an id and a value, that is both Parcelable and a JsonModel. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, id first and
 * value second. CREATOR rebuilds instances through that constructor and sizes arrays for the
 * platform.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Pair of response values, serialized as {@code responseOne} and {@code responseTwo}.
 */
public class AuthMechanism implements Parcelable, JsonModel {

    @Expose
    @SerializedName("responseOne")
    private final String id;

    @Expose
    @SerializedName("responseTwo")
    private final String value;

    /**
     * Reads id before value, matching the write order in writeToParcel; reordering either side
     * would swap the two fields when an instance is rebuilt.
     */
    public AuthMechanism(final Parcel in) {
        this.id = in.readString();
        this.value = in.readString();
    }

    /**
     * AuthMechanism constructor.
     *
     * @param id    Id of the mechanism.
     * @param value Value of mechanism.
     */
    public AuthMechanism(final String id, final String value) {
        this.id = id;
        this.value = value;
    }

    /**
     * Gets value.
     *
     * @return Value of mechanism.
     */
    public @NonNull
    String getValue() {
        return value;
    }

    /**
     * Gets id.
     *
     * @return Id of the mechanism.
     */
    public @NonNull
    String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written into the parcel, which holds for two
        // plain strings.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeString(value);
    }

    public static final Creator<AuthMechanism> CREATOR = new Creator<AuthMechanism>() {
        @Override
        public AuthMechanism createFromParcel(final Parcel in) {
            return new AuthMechanism(in);
        }

        @Override
        public AuthMechanism[] newArray(final int size) {
            return new AuthMechanism[size];
        }
    };

}
