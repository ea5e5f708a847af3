/*
 * Holds one challenge entry made of an id, a display name and a display value, plus an optional
 * list of child entries of the same type, so entries can nest to any depth. The three strings
 * carry @Expose for Gson, while the child list carries no such annotation. writeToParcel and the
 * Parcel constructor must keep the same order: three strings, a child count, then each child in
 * turn. equals and hashCode look only at the three strings and never at the children.
 */
package com.lannono.arocontroller.authentication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AuthenticatorChallengeData implements Parcelable, JsonModel {
    /**
     * Key names with a CS_ prefix; nothing in this class reads any of them.
     */
    public static final String DISPLAY_FIELD_1 = "CS_DISPLAY_FIELD_1";

    public static final String DISPLAY_FIELD_2 = "CS_DISPLAY_FIELD_2";

    public static final String TITLE = "CS_TITLE";

    public static final String MESSAGE = "CS_MESSAGE";

    public static final String DESCRIPTION = "CS_DESCRIPTION";

    public static final String DETAILS = "CS_DETAILS";

    public static final String LOGO_URL = "CS_LOGO_URL";

    public static final String APPROVAL = "CS_APPROVAL_LIST";

    public static final String WAIT_TITLE = "CS_WAIT_TITLE";

    public static final String WAIT_MESSAGE = "CS_WAIT_MESSAGE";

    public static final String HIDE_BUTTON_LIST = "CS_HIDE_BUTTON_LIST";

    public static final String VALUE = "CS_VALUE";

    @Expose
    @SerializedName("id")
    @Nullable
    private final String mId;

    @Expose
    @SerializedName("displayName")
    @Nullable
    private final String mDisplayName;

    @Expose
    @SerializedName("displayValue")
    @Nullable
    private final String mDisplayValue;

    /**
     * Not final, unlike the strings, and set only by the four-argument constructor or the Parcel
     * constructor; it stays null when no children were given.
     */
    @Nullable
    private List<AuthenticatorChallengeData> mAuthenticatorChallengeData;

    public AuthenticatorChallengeData(@Nullable String id, @Nullable String displayName, @Nullable String displayValue) {
        mId = id;
        mDisplayName = displayName;
        mDisplayValue = displayValue;
    }

    public AuthenticatorChallengeData(@Nullable String id, @Nullable String displayName, @Nullable String displayValue, @Nullable List<AuthenticatorChallengeData> authenticatorChallengeData) {
        mId = id;
        mDisplayName = displayName;
        mDisplayValue = displayValue;
        mAuthenticatorChallengeData = authenticatorChallengeData;
    }

    /**
     * Reads in exactly the order writeToParcel wrote, since any mismatch would shift every value
     * after it. A count of 0 leaves the list null, so an empty list that was written comes back as
     * null rather than empty.
     */
    private AuthenticatorChallengeData(Parcel parcel) {
        mId = parcel.readString();
        mDisplayName = parcel.readString();
        mDisplayValue = parcel.readString();
        int length = parcel.readInt();
        if (length > 0) {
            List<AuthenticatorChallengeData> challengeDataList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                // readParcelable rebuilds each child through CREATOR, which calls back into this
                // constructor, so nested levels are restored recursively; the class loader lets
                // the framework resolve this class.
                challengeDataList.add(parcel.readParcelable(AuthenticatorChallengeData.class.getClassLoader()));
            }
            mAuthenticatorChallengeData = challengeDataList;
        }
    }

    public static final Creator<AuthenticatorChallengeData> CREATOR = new Creator<AuthenticatorChallengeData>() {
        @Override
        public AuthenticatorChallengeData createFromParcel(Parcel in) {
            return new AuthenticatorChallengeData(in);
        }

        @Override
        public AuthenticatorChallengeData[] newArray(int size) {
            return new AuthenticatorChallengeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two nulls as equal, so two entries with all three strings null are
        // equal, and differing child lists never change the result.
        if (this == o) {
            return true;
        }

        if (!(o instanceof AuthenticatorChallengeData)) {
            return false;
        }

        AuthenticatorChallengeData authenticatorChallengeData = (AuthenticatorChallengeData) o;

        if (!Objects.equals(mId, authenticatorChallengeData.mId)) {
            return false;
        }

        if (!Objects.equals(mDisplayName, authenticatorChallengeData.mDisplayName)) {
            return false;
        }

        return Objects.equals(mDisplayValue, authenticatorChallengeData.mDisplayValue);
    }

    @Nullable
    public List<AuthenticatorChallengeData> getAuthenticatorChallengeData() {
        return mAuthenticatorChallengeData;
    }

    @Nullable
    public String getDisplayName() {
        return mDisplayName;
    }

    @Nullable
    public String getDisplayValue() {
        return mDisplayValue;
    }

    @Nullable
    public String getId() {
        return mId;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields equals uses, so equal objects get equal hashes. Example:
        // hashes 1, 2 and 3 for id, name and value give (1 + 2) * 31 + 3 = 96; a null field counts
        // as 0, and int overflow simply wraps.
        int result = mId != null ? mId.hashCode() : 0;
        result = (result + (mDisplayName != null ? mDisplayName.hashCode() : 0)) * 31;
        result = result + (mDisplayValue != null ? mDisplayValue.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mDisplayName);
        dest.writeString(mDisplayValue);
        // Writes 0 for both a null and an empty list, which is why the reader cannot tell the two
        // apart.
        dest.writeInt(mAuthenticatorChallengeData == null ? 0 : mAuthenticatorChallengeData.size());
        if (mAuthenticatorChallengeData != null) {
            for (AuthenticatorChallengeData authenticatorChallengeDatum : mAuthenticatorChallengeData) {
                // writeParcelable records the child's class name before its data, which
                // readParcelable needs in order to find CREATOR again.
                dest.writeParcelable(authenticatorChallengeDatum, flags);
            }
        }
    }
}
