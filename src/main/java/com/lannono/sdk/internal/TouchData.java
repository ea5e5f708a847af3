/*
 * Holds one touch sample: a timestamp, its order, x/y position, major and minor axes and size.
 * Gson serializes it under the @SerializedName keys, and Android carries it through a Parcel. The
 * private Parcel constructor must read fields in exactly the order writeToParcel writes them:
 * timestamp, x, y, minor axis, major axis, size, then order. The copy constructor keeps every
 * value but replaces the position. The nested Pointer and Transform types are plain field holders.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class TouchData implements Parcelable {

    /**
     * Raw Creator; createFromParcel rebuilds an instance through the private Parcel constructor.
     */
    public static final Creator<TouchData> CREATOR = new Creator() {
        public TouchData createFromParcel(Parcel parcel) {
            return new TouchData(parcel);
        }

        public TouchData[] newArray(int i) {
            return new TouchData[i];
        }
    };

    @Expose
    @SerializedName("timestamp")
    private final long mTimestamp;
    @Expose
    @SerializedName("touchOrder")
    private final int mTouchOrder;
    /**
     * Unlike timestamp and order, x and y are neither final nor private, so code in this package
     * can read and change them directly.
     */
    @Expose
    @SerializedName("x")
     float mX;
    @Expose
    @SerializedName("y")
     float mY;
    @Expose
    @SerializedName("majorAxis")
    private float mMajorAxis;
    @Expose
    @SerializedName("minorAxis")
    private float mMinorAxis;
    @Expose
    @SerializedName("size")
    private float mSize;

    /**
     * Each Float is unboxed, so a null argument throws NullPointerException; the touch order comes
     * last even though it is stored second.
     */
    TouchData(long m, Float x, Float y, Float major, Float minor, Float size, int order) {
        this.mTimestamp = m;
        this.mTouchOrder = order;
        this.mX = x.floatValue();
        this.mY = y.floatValue();
        this.mMajorAxis = major.floatValue();
        this.mMinorAxis = minor.floatValue();
        this.mSize = size.floatValue();
    }


    /**
     * Minor axis is read before major axis, matching writeToParcel rather than the field
     * declaration order; reordering either side alone would swap values.
     */
    private TouchData(Parcel parcel) {
        this.mTimestamp = parcel.readLong();
        this.mX = parcel.readFloat();
        this.mY = parcel.readFloat();
        this.mMinorAxis = parcel.readFloat();
        this.mMajorAxis = parcel.readFloat();
        this.mSize = parcel.readFloat();
        this.mTouchOrder = parcel.readInt();
    }

    /**
     * Copy Constructor
     *
     * @param touchData A {@link TouchData} instance to copy construct a new instance.
     * @param x         new X position
     * @param y         new Y position
     */
    TouchData(@NonNull final TouchData touchData, final float x, final float y) {
        this.mTimestamp = touchData.mTimestamp;
        this.mTouchOrder = touchData.mTouchOrder;
        this.mX = x;
        this.mY = y;
        this.mMajorAxis = touchData.mMajorAxis;
        this.mMinorAxis = touchData.mMinorAxis;
        this.mSize = touchData.mSize;
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return "TouchData{"
                + "mTimestamp=" + this.mTimestamp + ", mTouchOrder=" + this.mTouchOrder + ", mX=" + this.mX + ", mY="
                + this.mY + ", mMajorAxis=" + this.mMajorAxis + ", mMinorAxis=" + this.mMinorAxis
                + ", mSize=" + this.mSize
                + '}';
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.mTimestamp);
        parcel.writeFloat(this.mX);
        parcel.writeFloat(this.mY);
        parcel.writeFloat(this.mMinorAxis);
        parcel.writeFloat(this.mMajorAxis);
        parcel.writeFloat(this.mSize);
        parcel.writeInt(this.mTouchOrder);
    }

    static final class Pointer {
        final int id;
        final int index;
        final int slot;
        final int flags;

        /**
         * Arguments map by position, whatever their names: the first goes to id, the second to
         * index, the third to slot and the fourth to flags.
         */
        Pointer(int flag, int id, int i, int i2) {
            this.id = flag;
            this.index = id;
            this.slot = i;
            this.flags = i2;
        }
    }

    /** The view's position (left, top) and size that AuthenticatorStatus maps points through. */
    static final class Transform {
        int left;
        int top;
        float width;
        float height;
    }
}
