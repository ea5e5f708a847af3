/*
 * Read-only JSON model holding a cause, id, type and timestamp. No setter or constructor assigns
 * them, so unset strings read as null and an unset timestamp as zero.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class AuthMechanismMode implements JsonModel {

    @Expose
    @SerializedName("cause")
    private String mCause;

    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("type")
    private String mType;

    @Expose
    @SerializedName("timestamp")
    private long mTimestamp;

    /**
     * Returns the type attribute.
     *
     * @return Type in string.
     */
    public String getType() {
        return mType;
    }

    /**
     * Gets the attribute {@code cause}.
     *
     * @return The cause in string.
     */
    public String getCause() {
        return mCause;
    }

    /**
     * Gets the Id attribute.
     *
     * @return Id as string.
     */
    public String getId() {
        return mId;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String toString() {
        // The printed label is Rationale rather than the class name, so searches in logs must use
        // that text; null fields print as the word null.
        return "Rationale{"
                + "mId='" + mId + '\''
                + ", mType='" + mType + '\''
                + ", mCause='" + mCause + '\''
                + ", mTimestamp=" + mTimestamp
                + '}';
    }
}
