/*
 * Describes one authenticator for Gson: its ids, mechanism, device and bind channels, validation
 * and delivery modes, preference and strength values, failure count, status, timestamps, extra
 * attributes and data collector. Code creates instances through the nested Builder, whose build
 * passes every builder field to the private constructor in one positional call. Gson can also fill
 * the @Expose fields by reflection. After construction only the mechanism can change, through
 * setMechanism. Any builder field that is never set reaches the object as null, 0 or false.
 */
package com.lannono.arocontroller.model.policy.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.DeliveryMode;
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.DeviceChannel;
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.ValidationMode;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.lannono.sdk.internal.Collector;

import java.util.Map;

public class Authenticator implements JsonModel {
    @Expose
    @SerializedName("internalId")
    @Nullable
    private String mInternalId;


    @Expose
    @SerializedName("deviceInstanceId")
    private String mDeviceInstanceId;

    @Expose
    @SerializedName("mechanism")
    @Nullable
    private AuthMechanism mMechanism;


    @Expose
    @SerializedName("channel")
    private DeviceChannel mChannel;

    @Expose
    @SerializedName("bindChannel")
    private DeviceChannel mBindChannel;


    @Expose
    @SerializedName("className")
    private String mClassName;

    @Expose
    @SerializedName("displayName")
    @Nullable
    private String mDisplayName;

    @Expose
    @SerializedName("displayId")
    @Nullable
    private String mDisplayId;

    /**
     * Preference and strength are plain ints with no range check in this class, and they default
     * to 0 when the builder or the JSON leaves them out.
     */
    @Expose
    @SerializedName("preference")
    private int mPreference;

    @Expose
    @SerializedName("strength")
    private int mStrength;

    @Expose
    @SerializedName("validationMode")
    private ValidationMode mValidationMode;

    @Expose
    @SerializedName("deliveryMode")
    private DeliveryMode mDeliveryMode;


    /**
     * Taken as given from the builder or the JSON; nothing in this class increments or resets it.
     */
    @Expose
    @SerializedName("currentFailureCount")
    private int mCurrentFailureCount;

    @Expose
    @SerializedName("dynamicLinkingFlag")
    private boolean mIsSuitableForDynamicLinking;

    /**
     * A boxed Long, so a missing timestamp stays null instead of becoming 0; the same holds for
     * mLastBoundTimestamp.
     */
    @Expose
    @SerializedName("timestamp")
    @Nullable
    private Long mTimestamp;

    @Expose
    @SerializedName("additionalAttributes")
    @Nullable
    private Map<String, String> mAdditionalAttributes;

    @Expose
    @SerializedName("authenticatorStatus")
    @NonNull
    private AuthenticatorStatus mAuthenticatorStatus;

    @Expose
    @SerializedName("lastBoundTimestamp")
    @Nullable
    private Long mLastBoundTimestamp;

    @Expose
    @SerializedName("collector")
    @Nullable
    private Collector mDataCollector;

    /**
     * The parameter order differs from the field declaration order, and neighbouring parameters
     * share types (two DeviceChannel values, several Strings, three ints, two Longs). A swapped
     * argument therefore still compiles, so build must pass values in exactly this order.
     */
    private Authenticator(@Nullable String internalId, String deviceInstanceId, DeviceChannel channel, DeviceChannel bindChannel,
                          String className, ValidationMode validationMode, DeliveryMode deliveryMode, @Nullable String displayId,
                          @Nullable String displayName, @Nullable AuthMechanism mechanism, int preference, int strength, int currentFailureCount,
                          boolean isSuitableForDynamicLinking, @Nullable Long timestamp, @Nullable Map<String, String> additionalAttributes,
                          @NonNull AuthenticatorStatus authenticatorStatus, @Nullable Long lastBoundTimestamp,
                          Collector dataCollector) {
        mInternalId = internalId;
        mDeviceInstanceId = deviceInstanceId;
        mChannel = channel;
        mBindChannel = bindChannel;
        mClassName = className;
        mValidationMode = validationMode;
        mDeliveryMode = deliveryMode;
        mDisplayId = displayId;
        mDisplayName = displayName;
        mMechanism = mechanism;
        mPreference = preference;
        mStrength = strength;
        mCurrentFailureCount = currentFailureCount;
        mIsSuitableForDynamicLinking = isSuitableForDynamicLinking;
        mTimestamp = timestamp;
        mAdditionalAttributes = additionalAttributes;
        mAuthenticatorStatus = authenticatorStatus;
        mLastBoundTimestamp = lastBoundTimestamp;
        mDataCollector = dataCollector;
    }

    @Nullable
    public Map<String, String> getAdditionalAttributes() {
        return mAdditionalAttributes;
    }

    public AuthenticatorStatus getAuthenticatorStatus() {
        return mAuthenticatorStatus;
    }

    @Nullable
    public DeviceChannel getBindChannel() {
        return mBindChannel;
    }

    @Nullable
    public DeviceChannel getChannel() {
        return mChannel;
    }

    @Nullable
    public String getClassName() {
        return mClassName;
    }

    @Nullable
    public int getCurrentFailureCount() {
        return mCurrentFailureCount;
    }

    @Nullable
    public Collector getDataCollector() {
        return mDataCollector;
    }

    @Nullable
    public DeliveryMode getDeliveryMode() {
        return mDeliveryMode;
    }

    @Nullable
    public String getDeviceInstanceId() {
        return mDeviceInstanceId;
    }

    @Nullable
    public String getDisplayId() {
        return mDisplayId;
    }

    @Nullable
    public String getDisplayName() {
        return mDisplayName;
    }

    @Nullable
    public String getInternalId() {
        return mInternalId;
    }

    public boolean isSuitableForDynamicLinking() {
        return mIsSuitableForDynamicLinking;
    }

    @Nullable
    public Long getLastBoundTimestamp() {
        return mLastBoundTimestamp;
    }

    @Nullable
    public AuthMechanism getMechanism() {
        return mMechanism;
    }

    /**
     * The only mutator. It replaces the mechanism that was given to the Builder, and it accepts
     * null.
     */
    public void setMechanism(@Nullable AuthMechanism mechanism) {
        mMechanism = mechanism;
    }

    public int getPreference() {
        return mPreference;
    }

    public int getStrength() {
        return mStrength;
    }

    @Nullable
    public Long getTimestamp() {
        return mTimestamp;
    }

    @Nullable
    public ValidationMode getValidationMode() {
        return mValidationMode;
    }


    /**
     * Collects values for an Authenticator before construction. Each with method sets one field
     * and returns this builder so calls can be chained, and build can be called more than once.
     */
    public static class Builder {
        private String mInternalId;
        private String mDeviceInstanceId;
        private DeviceChannel mChannel;
        private DeviceChannel mBindChannel;
        private String mClassName;
        private String mDisplayName;
        private String mDisplayId;
        private int mPreference;
        private int mStrength;
        private ValidationMode mValidationMode;
        private DeliveryMode mDeliveryMode;
        private int mCurrentFailureCount;
        private boolean mIsSuitableForDynamicLinking;
        private Long mTimestamp;
        private Long mLastBoundTimestamp;
        private Map<String, String> mAdditionalAttributes;
        private Collector mDataCollector;
        private AuthenticatorStatus mAuthenticatorStatus;
        private AuthMechanism mMechanism;

        /**
         * Class name and mechanism are the only values taken here and have no with method; neither
         * is checked for null.
         */
        public Builder(@NonNull String className, @NonNull AuthMechanism mechanism) {
            mClassName = className;
            mMechanism = mechanism;
        }

        /**
         * Each call creates a new Authenticator from the current builder values, so one builder
         * can produce several objects. Those objects share any map or collector reference the
         * builder holds.
         */
        public Authenticator build() {
            return new Authenticator(mInternalId, mDeviceInstanceId, mChannel, mBindChannel,
                    mClassName, mValidationMode, mDeliveryMode, mDisplayId, mDisplayName, mMechanism, mPreference, mStrength,
                    mCurrentFailureCount, mIsSuitableForDynamicLinking, mTimestamp,
                    mAdditionalAttributes, mAuthenticatorStatus, mLastBoundTimestamp, mDataCollector);
        }

        /**
         * Stores the map by reference rather than a copy, so every authenticator built afterwards
         * sees later changes to it.
         */
        public Builder withAdditionalAttributes(Map<String, String> additionalAttributes) {
            this.mAdditionalAttributes = additionalAttributes;
            return this;
        }

        public Builder withAuthenticatorStatus(AuthenticatorStatus authenticatorStatus) {
            this.mAuthenticatorStatus = authenticatorStatus;
            return this;
        }

        /**
         * Channel and bind channel share a type, so calling withChannel where withBindChannel was
         * meant still compiles but fills the other field.
         */
        public Builder withBindChannel(DeviceChannel mBindChannel) {
            this.mBindChannel = mBindChannel;
            return this;
        }

        public Builder withChannel(DeviceChannel channel) {
            this.mChannel = channel;
            return this;
        }

        /**
         * Stored as given; the builder keeps no count of its own, so the caller supplies the
         * current total.
         */
        public Builder withCurrentFailureCount(int currentFailureCount) {
            this.mCurrentFailureCount = currentFailureCount;
            return this;
        }

        public Builder withDeliveryMode(DeliveryMode deliveryMode) {
            this.mDeliveryMode = deliveryMode;
            return this;
        }

        public Builder withDeviceInstanceId(String deviceInstanceId) {
            this.mDeviceInstanceId = deviceInstanceId;
            return this;
        }

        public Builder withDisplayId(String displayId) {
            this.mDisplayId = displayId;
            return this;
        }

        public Builder withDisplayName(String displayName) {
            this.mDisplayName = displayName;
            return this;
        }

        public Builder withInternalId(String internalId) {
            this.mInternalId = internalId;
            return this;
        }

        /**
         * The value stays false when this is never called.
         */
        public Builder withIsSuitableForDynamicLinking(boolean isSuitableForDynamicLinking) {
            this.mIsSuitableForDynamicLinking = isSuitableForDynamicLinking;
            return this;
        }

        /**
         * Passing null keeps the last-bound timestamp null in the built object.
         */
        public Builder withLastBoundTimestamp(@Nullable Long lastBoundTimestamp) {
            this.mLastBoundTimestamp = lastBoundTimestamp;
            return this;
        }

        public Builder withPreference(int preference) {
            this.mPreference = preference;
            return this;
        }

        public Builder withStrength(int strength) {
            this.mStrength = strength;
            return this;
        }

        /**
         * Null is accepted and leaves the timestamp absent in the built object.
         */
        public Builder withTimestamp(Long timestamp) {
            this.mTimestamp = timestamp;
            return this;
        }

        public Builder withValidationMode(ValidationMode validationMode) {
            this.mValidationMode = validationMode;
            return this;
        }
    }
}
