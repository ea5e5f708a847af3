package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class TouchData implements Parcelable {

    public static final Creator<TouchData> CREATOR = new Creator() {
        public TouchData createFromParcel(Parcel parcel) {
            return new TouchData(parcel);
        }

        public TouchData[] newArray(int i) {
            return new TouchData[i];
        }
    };

    @a_2
    @c_2("timestamp")
    private final long mTimestamp;
    @a_2
    @c_2("touchOrder")
    private final int mTouchOrder;
    @a_2
    @c_2("x")
     float mX;
    @a_2
    @c_2("y")
     float mY;
    @a_2
    @c_2("majorAxis")
    private float mMajorAxis;
    @a_2
    @c_2("minorAxis")
    private float mMinorAxis;
    @a_2
    @c_2("size")
    private float mSize;

    TouchData(long m, Float x, Float y, Float major, Float minor, Float size, int order) {
        this.mTimestamp = m;
        this.mTouchOrder = order;
        this.mX = x.floatValue();
        this.mY = y.floatValue();
        this.mMajorAxis = major.floatValue();
        this.mMinorAxis = minor.floatValue();
        this.mSize = size.floatValue();
    }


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

        Pointer(int flag, int id, int i, int i2) {
            this.id = flag;
            this.index = id;
            this.slot = i;
            this.flags = i2;
        }
    }
}
