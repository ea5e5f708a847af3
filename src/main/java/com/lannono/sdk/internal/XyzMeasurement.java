/*
 * Holds one timestamped three-axis reading, serialized through Gson's exposed fields and sent as a
 * Parcelable that CREATOR rebuilds.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class XyzMeasurement implements Parcelable {

    public static final Creator<XyzMeasurement> CREATOR = new Creator() {
        public XyzMeasurement createFromParcel(final Parcel parcel) {
            return new XyzMeasurement(parcel);
        }

        // Returns an array of the requested length with every slot null, for the framework to
        // fill.
        public XyzMeasurement[] newArray(final int i) {
            return new XyzMeasurement[i];
        }
    };

    @Expose
    @SerializedName("timestamp")
    private long mTimestamp;

    @Expose
    @SerializedName("x")
    private float mX;

    @Expose
    @SerializedName("y")
    private float mY;

    @Expose
    @SerializedName("z")
    private float mZ;

    /**
     * Constructor
     *
     * @param timestamp Measurement timestamp
     * @param x         A measurement in the X axis
     * @param y         A measurement in the Y axis
     * @param z         A measurement in the Z axis
     */
    public XyzMeasurement(final long timestamp, final float x, final float y, final float z) {

        this.mTimestamp = timestamp;
        this.mX = x;
        this.mY = y;
        this.mZ = z;
    }

    /**
     * Reads timestamp, x, y and z in the same order writeToParcel writes them; both sides must
     * change together or values land in the wrong fields.
     */
    private XyzMeasurement(Parcel parcel) {
        this.mTimestamp = parcel.readLong();
        this.mX = parcel.readFloat();
        this.mY = parcel.readFloat();
        this.mZ = parcel.readFloat();
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    @NonNull
    public final String toString() {
        return "XyzMeasurement{"
                + "mTimestamp=" + this.mTimestamp + ", mX=" + this.mX + ", mY=" + this.mY + ", mZ=" + this.mZ
                + '}';
    }

    /**
     * The flags argument is unused; each measurement takes one long followed by three floats in
     * the parcel.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.mTimestamp);
        parcel.writeFloat(this.mX);
        parcel.writeFloat(this.mY);
        parcel.writeFloat(this.mZ);
    }
}
