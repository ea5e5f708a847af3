/*
 * Carries four optional strings and an optional list of ParcelableRequestData between Android
 * components as a Parcelable. writeToParcel writes the fields in the order first, second, third,
 * fourth, then the list, and the parcel constructor reads them back in exactly that order.
 * Changing either order without the other would shift values into the wrong fields. The public
 * constructor maps type to third and category to fourth, even though the fields are declared in
 * the other order.
 */
package com.lannono.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public class ParcelablePayload implements Parcelable {

    final public static Parcelable.Creator<ParcelablePayload> CREATOR
            = new Parcelable.Creator<ParcelablePayload>() {
        public ParcelablePayload createFromParcel(Parcel in) {
            return new ParcelablePayload(in);
        }

        public ParcelablePayload[] newArray(int size) {
            return new ParcelablePayload[size];
        }
    };

    @Nullable
    final public String first;
    @Nullable
    final public String second;
    @Nullable
    final public String fourth;
    @Nullable
    final public String third;
    @Nullable
    final public List<ParcelableRequestData> items;

    // The trailing byte only distinguishes this public overload from the private constructor.
    public ParcelablePayload(String name, String description, String type, String category, List requests,
                             byte unused) {
        // The raw List is passed on unchecked, so its elements must be ParcelableRequestData or
        // writeTypedList fails later.
        this(name, description, type, category, requests);
    }

    private ParcelablePayload(@Nullable String name, @Nullable String description, @Nullable String type,
                              @Nullable String category, @Nullable List<ParcelableRequestData> requests) {
        this.first = name;
        this.second = description;
        // Given name "a", description "b", type "t" and category "c", the fields become first "a",
        // second "b", third "t" and fourth "c", and they are written and read in that sequence.
        this.fourth = category;
        this.third = type;
        this.items = requests;
    }

    private ParcelablePayload(Parcel in) {
        this.first = in.readString();
        this.second = in.readString();
        this.third = in.readString();
        this.fourth = in.readString();
        // A null list written by writeTypedList is read back as null here, so items keeps the
        // null-versus-empty difference across the parcel.
        this.items = in.createTypedArrayList(ParcelableRequestData.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the payload holds only strings and parcelables, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.first);
        dest.writeString(this.second);
        dest.writeString(this.third);
        dest.writeString(this.fourth);
        dest.writeTypedList(this.items);
    }

    /**
     * Mirrors the five payload values as mutable public fields, in the same first-to-fourth
     * naming.
     */
    public static final class Builder {
        @Nullable
        public String first;
        @Nullable
        public String second;
        @Nullable
        public String third;
        @Nullable
        public String fourth;
        @Nullable
        public List<ParcelableRequestData> items;
    }
}
