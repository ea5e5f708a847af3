/*
 * Carries one search result, made of a menu code, a key and a payload, together with the Context
 * it was created with. It can be passed between Android components as a Parcelable. Only the three
 * strings travel through the parcel, so an instance recreated by CREATOR always returns null from
 * getContext.
 */
package com.landelio.android.websdk;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class MFSearchResponseModel implements Parcelable
{

    public static final Creator<MFSearchResponseModel> CREATOR = new Creator<MFSearchResponseModel>() {
        @Override
        public MFSearchResponseModel createFromParcel(Parcel in ) {
            // Delegates to the Parcel constructor, which depends on the field order used by
            // writeToParcel.
            return new MFSearchResponseModel( in );
        }

        @Override
        public MFSearchResponseModel[] newArray(int size) {
            return new MFSearchResponseModel[size];
        }
    };
    private final String menuCode;

    private final String payload;
    private final String key;
    private final Context context;


    /**
     * The argument order here (menuCode, key, payload) differs from the order used in the parcel.
     */
    public MFSearchResponseModel(Context context, String menuCode, String key, String payload) {
        this.context = context;
        this.menuCode = menuCode;
        this.key = key;
        this.payload = payload;
    }

    /**
     * Reads payload, key and menuCode in exactly the order writeToParcel writes them. Changing the
     * order on only one side would silently swap values. The context is null because it is never
     * written.
     */
    protected MFSearchResponseModel(Parcel in) {
        payload = in.readString();
        key = in.readString();
        menuCode = in.readString();
        context = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public String getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "MFSearchResponseModel{" +
                "payload='" + payload + '\'' +
                ", key='" + key + '\'' +
                ", menuCode='" + menuCode + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString( payload );
        dest.writeString( key );
        dest.writeString( menuCode );
    }
}
