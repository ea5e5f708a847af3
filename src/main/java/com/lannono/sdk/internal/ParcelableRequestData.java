/*
 * Carries six nullable strings across Android parcels. writeToParcel and the private Parcel
 * constructor handle the fields in one fixed order, so adding or reordering a field means changing
 * both together; otherwise values land in the wrong field. Instances come from the Builder, or
 * from CREATOR when unparcelling.
 */
package com.lannono.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ParcelableRequestData implements Parcelable {
    public static final Parcelable.Creator<ParcelableRequestData> CREATOR = new Parcelable.Creator<ParcelableRequestData>() {
        @Override
        public final ParcelableRequestData createFromParcel(Parcel parcel) {
            // The byte argument only selects the package-private overload that reaches the private
            // Parcel constructor.
            return new ParcelableRequestData(parcel, (byte) 0);
        }

        @Override
        public final ParcelableRequestData[] newArray(int size) {
            return new ParcelableRequestData[size];
        }
    };
    @Nullable
    private String writeToParcel;
    @Nullable
    public String AuthenticatorChallengeData;
    @Nullable
    public String getAuthenticatorChallengeData;
    @Nullable
    public String getDisplayName;
    @Nullable
    public String getDisplayValue;
    @Nullable
    public String getId;

    /**
     * Parameters map to fields in an order that differs from their names, and build() depends on
     * exactly this order.
     */
    private ParcelableRequestData(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable String str5, @Nullable String str6) {
        this.writeToParcel = str;
        this.getDisplayName = str2;
        this.AuthenticatorChallengeData = str3;
        this.getDisplayValue = str4;
        this.getAuthenticatorChallengeData = str5;
        this.getId = str6;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.writeToParcel);
        parcel.writeString(this.getDisplayName);
        parcel.writeString(this.AuthenticatorChallengeData);
        parcel.writeString(this.getDisplayValue);
        parcel.writeString(this.getAuthenticatorChallengeData);
        parcel.writeString(this.getId);
    }

    ParcelableRequestData(Parcel parcel, byte b) {
        this(parcel);
    }

    ParcelableRequestData(String str, String str2, String str3, String str4, String str5, String str6, byte b) {
        this(str, str2, str3, str4, str5, str6);
    }

    /**
     * Reads in the order writeToParcel writes: writeToParcel, getDisplayName,
     * AuthenticatorChallengeData, getDisplayValue, getAuthenticatorChallengeData, getId.
     */
    private ParcelableRequestData(Parcel parcel) {
        this.writeToParcel = parcel.readString();
        this.getDisplayName = parcel.readString();
        this.AuthenticatorChallengeData = parcel.readString();
        this.getDisplayValue = parcel.readString();
        this.getAuthenticatorChallengeData = parcel.readString();
        this.getId = parcel.readString();
    }

    /**
     * Fields left unset stay null and are parcelled as null strings.
     */
    public static final class Builder {
        @Nullable
        public String AuthenticatorChallengeData;
        @Nullable
        public String equals;
        @Nullable
        public String getAuthenticatorChallengeData;
        @Nullable
        public String getDisplayName;
        @Nullable
        public String getDisplayValue;
        @Nullable
        public String getId;

        @NonNull
        public final ParcelableRequestData build() {
            // Builder fields do not land in same-named fields: getDisplayName goes to
            // writeToParcel, getAuthenticatorChallengeData to getDisplayName,
            // AuthenticatorChallengeData stays, getId goes to getDisplayValue, getDisplayValue to
            // getAuthenticatorChallengeData, and equals to getId.
            return new ParcelableRequestData(this.getDisplayName, this.getAuthenticatorChallengeData, this.AuthenticatorChallengeData, this.getId, this.getDisplayValue, this.equals, (byte) 0);
        }
    }
}
