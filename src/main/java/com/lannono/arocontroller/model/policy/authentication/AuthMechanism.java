/*
 * Describes one authentication mechanism for Gson. Its type and mode are fixed when it is
 * constructed, while the factor types and display name have no setter and get values only from
 * deserialised JSON.
 */
package com.lannono.arocontroller.model.policy.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.authentication.model.MechanismMode;
import com.lannono.arocontroller.authentication.model.MechanismType;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;

public class AuthMechanism implements JsonModel {
    /**
     * The type of authentication mechanism
     */
    @Expose
    @SerializedName("mechanismType")
    private final MechanismType mAuthMechanismType;

    /**
     * The mode of authentication
     */
    @Expose
    @SerializedName("mode")
    private final MechanismMode mMode;

    /**
     * The authentication factors supported by this authentication mechanism
     */
    @Expose
    @SerializedName("factorTypes")
    private List<AuthMechanismFactorType> mFactorTypes;

    /**
     * The display name of the mechanism
     */
    @Expose
    @SerializedName("displayName")
    @Nullable
    private String mDisplayName;

    /**
     * Leaves the factor types and display name null, so getFactorTypes and getDisplayName return
     * null for objects created here.
     */
    public AuthMechanism(@NonNull MechanismType authMechanismType,
                                 @NonNull MechanismMode mode) {
        mAuthMechanismType = authMechanismType;
        mMode = mode;
    }

    public MechanismType getAuthMechanismType() {
        return mAuthMechanismType;
    }

    @Nullable
    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object.
     */
    public List<AuthMechanismFactorType> getFactorTypes() {
        return mFactorTypes;
    }

    public MechanismMode getMode() {
        return mMode;
    }
}
