/*
 * Stand-in for Play services maps' PatternItem (not served on Maven Central): one stroke-pattern
 * element, a type (0 dash, 1 dot, 2 gap) and a length in pixels (none for a dot).
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PatternItem implements Parcelable {
    private final int type;
    private final Float length;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeValue(length);
    }

    public static final Creator<PatternItem> CREATOR = new Creator<PatternItem>() {
        @Override
        public PatternItem createFromParcel(Parcel source) {
            return new PatternItem(source.readInt(), (Float) source.readValue(Float.class.getClassLoader()));
        }

        @Override
        public PatternItem[] newArray(int size) {
            return new PatternItem[size];
        }
    };
}
