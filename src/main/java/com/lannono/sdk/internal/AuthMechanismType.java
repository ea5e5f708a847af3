/*
 * Mutable JSON model that names a requirement's class as a string, plus an optional
 * AdditionalAttributes object. Both start null and are only replaced whole through setters. The
 * fields are package-private, so classes in this package can also read and write them directly,
 * bypassing the setters.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Holds information about the class of a requirement, and any additional attributes.
 */
public class AuthMechanismType implements JsonModel {

    /**
     * Returned unchanged by getClassName, with no check that the name refers to any loadable
     * class.
     */
    @Expose
    @SerializedName("className")
    @Nullable String mClassName;

    @Expose
    @SerializedName("additionalAttributes")
    @Nullable AdditionalAttributes mAdditionalAttributes;

    /**
     * Gets the class name.
     *
     * @return The class name as string.
     */
    @Nullable
    public String getClassName() {
        return mClassName;
    }

    /**
     * Sets the Additional Attributes.
     *
     * @param attributes Additional attributes.
     */
    public void setAdditionalAttributes(@Nullable AdditionalAttributes attributes) {
        mAdditionalAttributes = attributes;
    }

    /**
     * Sets the class name.
     *
     * @param className Class name.
     */
    public void setClassName(@Nullable String className) {
        mClassName = className;
    }

    /**
     * Gets the Additional Attributes entity.
     *
     * @return The Additional Attributes instance.
     */
    @Nullable
    public AdditionalAttributes getAdditionalAttributes() {
        return mAdditionalAttributes;
    }
}
