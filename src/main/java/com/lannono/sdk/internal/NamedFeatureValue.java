/*
 * Pairs a device feature name with either a string value or an error message. It can travel as a
 * Parcel or as a JSON model. Callers create it with a name, then set the value or the error; both
 * stay null until set. The Parcel path writes name, value and error in a fixed order, and the
 * private Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

class NamedFeatureValue implements Parcelable, JsonModel {

    @Expose
    @SerializedName("deviceFeatureName")
    @Nullable
    private String mName;
    @Expose
    @SerializedName("deviceFeatureValue")
    @Nullable
    private String mValue;
    @Expose
    @SerializedName("deviceFeatureError")
    @Nullable
    private String mError;

    /**
     * Only the name is required; the value and the error are filled in later through their
     * setters.
     */
    public NamedFeatureValue(@NonNull String name)
    {
        mName = name;
    }

    @Nullable
    public String getError()
    {
        return mError;
    }

    public void setValue(@Nullable String value)
    {
        mValue = value;
    }

    @Nullable
    public String getName()
    {
        return mName;
    }

    @Nullable
    public String getValue()
    {
        return mValue;
    }

    public void setError(@Nullable String error)
    {
        mError = error;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "NamedFeatureValue{" +
                "mName='" + mName + '\'' +
                ", mValue='" + mValue + '\'' +
                ", mError='" + mError + '\'' +
                '}';
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; readString can return null,
     * which is why the fields are nullable.
     */
    private NamedFeatureValue(@NonNull Parcel parcel)
    {
        mName = parcel.readString();
        mValue = parcel.readString();
        mError = parcel.readString();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags)
    {
        dest.writeString(mName);
        dest.writeString(mValue);
        dest.writeString(mError);
    }

    /**
     * Parcelable lookup hook that rebuilds instances through the private Parcel constructor.
     */
    public static final Creator<NamedFeatureValue> CREATOR = new Creator<NamedFeatureValue>() {
        @Override
        public NamedFeatureValue createFromParcel(@NonNull Parcel source)
        {
            return new NamedFeatureValue(source);
        }

        @Override
        public NamedFeatureValue[] newArray(int size)
        {
            return new NamedFeatureValue[size];
        }
    };
}
