/*
 * Read-only JSON model holding a cause, id, type and timestamp. No setter or constructor assigns
 * them, so unset strings read as null and an unset timestamp as zero.
 */
package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class AuthMechanismMode implements JsonModel {

    @a_2
    @c_2("cause")
    private String mCause;

    @a_2
    @c_2("id")
    private String mId;

    @a_2
    @c_2("type")
    private String mType;

    @a_2
    @c_2("timestamp")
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
