/*
 * Parcelable holder for a required device id, five optional strings and an optional string map, so
 * it can travel through Android parcels. writeToParcel and the Parcel constructor must use the
 * same field order: the five nullable strings, then the device id, then a pair count followed by
 * that many key and value strings. CREATOR rebuilds instances through that constructor.
 */
package com.lannono.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ChannelMetadata implements Parcelable {

    /**
     * Android uses this to rebuild instances from a parcel and to create typed arrays of them.
     */
    public static final Creator<ChannelMetadata> CREATOR = new Creator<ChannelMetadata>() {
        @Override
        public ChannelMetadata createFromParcel(Parcel in) {
            return new ChannelMetadata(in);
        }

        @Override
        public ChannelMetadata[] newArray(int size) {
            return new ChannelMetadata[size];
        }
    };
    @NonNull
    public String deviceId;
    @Nullable
    public String phoneNumber;
    @Nullable
    public String email;
    @Nullable
    public String pushToken;
    @Nullable
    public String accountId;
    @Nullable
    public String channelType;

    @Nullable
    public Map<String, String> otherProperties;

    public ChannelMetadata(@Nullable String phoneNumber,
                          @Nullable String email,
                          @Nullable String pushToken,
                          @Nullable String accountId,
                          @Nullable String channelType,
                          @Nullable Map<String, String> otherProperties,
                          @NonNull String deviceId) {
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.pushToken = pushToken;
        this.accountId = accountId;
        this.channelType = channelType;
        this.otherProperties = otherProperties;
        this.deviceId = deviceId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    protected ChannelMetadata(Parcel in) {
        phoneNumber = in.readString();
        email = in.readString();
        pushToken = in.readString();
        accountId = in.readString();
        channelType = in.readString();
        // A null device id in the parcel fails here with NullPointerException instead of leaving
        // the non-null field null.
        deviceId = Objects.requireNonNull(in.readString());
        final int size = in.readInt();
        // A count of 0 leaves otherProperties null, so an empty map written by writeToParcel comes
        // back as null, not as an empty map.
        if(size > 0){
            otherProperties = new HashMap<>();
            for(int i = 0; i < size; i++){
                String key = in.readString();
                String value = in.readString();
                otherProperties.put(key, value);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(email);
        dest.writeString(pushToken);
        dest.writeString(accountId);
        dest.writeString(channelType);
        dest.writeString(deviceId);
        // A null map is written as count 0 with no pairs, which the reader also turns into null.
        final int size = otherProperties == null ? 0 : otherProperties.size();
        dest.writeInt(size);
        if(otherProperties != null){
            for (Map.Entry<String, String> entry : otherProperties.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }
}
