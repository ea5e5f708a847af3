/*
 * Model of one collected event, holding several parts, each annotated with its JSON key. These are
 * the version and SDK type strings, mobile behaviour, the device result collector, location, call
 * status and collection metadata. mLastBound has no such annotation; the three apply methods copy
 * it into the given DynamicData before wrapping them in a new MobileBehavior. For that
 * value to reach the behaviour, call setLastBound before any apply method.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class EventPayload implements JsonModel {

    @Expose
    @SerializedName("schemaVersion")
    @Nullable
    private String mSchemaVersion;

    @Expose
    @SerializedName("sdkVersion")
    @Nullable
    private String mSdkVersion;

    @Expose
    @SerializedName("sdkSchemaVersion")
    @Nullable
    private String mSdkSchemaVersion;

    @Expose
    @SerializedName("sdkType")
    @Nullable
    private String mSdkType;

    @Expose
    @SerializedName("mobileBehavior")
    @Nullable
    private MobileBehavior mBehavior;

    @Expose
    @SerializedName("androidSdkPayload")
    @Nullable
    private ResultCollector mDeviceInfo;

    @Expose
    @SerializedName("geoLocation")
    @Nullable
    private LocationSnapshot mLocationInfo;

    @Expose
    @SerializedName("callStatus")
    @Nullable
    private CallStatus mCallStatus;

    @Expose
    @SerializedName("collectionEventMetadata")
    @Nullable
    private CollectionEventMetadata mCollectionEventMetadata;

    /**
     * Public for tests and read only by the apply methods. Until setLastBound is called it is
     * null, and null is then what they pass to the attributes.
     */
    @VisibleForTesting
    public Long mLastBound;

    public void setSchemaVersion(@NonNull String schemaVersion) {
        this.mSchemaVersion = schemaVersion;
    }

    public void setSdkVersion(@NonNull String sdkVersion) {
        this.mSdkVersion = sdkVersion;
    }

    public void setSdkSchemaVersion(@Nullable String sdkSchemaVersion) {
        this.mSdkSchemaVersion = sdkSchemaVersion;
    }

    @VisibleForTesting(otherwise = 3)
    @Nullable
    public String getSdkVersion() {
        return this.mSdkVersion;
    }

    @VisibleForTesting(otherwise = 3)
    @Nullable
    public String getSdkSchemaVersion() {
        return this.mSdkSchemaVersion;
    }

    @VisibleForTesting(otherwise = 3)
    @Nullable
    public String getSdkType() {
        return this.mSdkType;
    }

    public void setSdkType(@NonNull String sdkType) {
        this.mSdkType = sdkType;
    }

    public void setBehavior(@NonNull MobileBehavior preference) {
        this.mBehavior = preference;
    }

    /**
     * Every apply method builds a new MobileBehavior and replaces the earlier one, so calling two
     * in turn keeps only the last. This form hands the attributes to setAttributes. It also writes
     * mLastBound into the caller's object, changing it in place.
     */
    @NonNull
    public EventPayload applyAttributes(@NonNull DynamicData additionalAttributes) {
        MobileBehavior preference = new MobileBehavior();
        additionalAttributes.setLastBoundTimestamp(this.mLastBound);
        preference.setAttributes(additionalAttributes);
        this.setBehavior(preference);
        return this;
    }

    /**
     * Same steps as applyAttributes, but the attributes go to putAttributes instead of
     * setAttributes.
     */
    @NonNull
    public EventPayload applyAttributesTo(@NonNull DynamicData additionalAttributes) {
        MobileBehavior preference = new MobileBehavior();
        additionalAttributes.setLastBoundTimestamp(this.mLastBound);
        preference.putAttributes(additionalAttributes);
        this.setBehavior(preference);
        return this;
    }

    /**
     * Same as applyAttributesTo, except that namespace is passed along with the attributes to
     * putAttributes.
     */
    @NonNull
    public EventPayload applyAttributes(@NonNull String namespace, @NonNull DynamicData additionalAttributes) {
        MobileBehavior preference = new MobileBehavior();
        additionalAttributes.setLastBoundTimestamp(this.mLastBound);
        preference.putAttributes(namespace, additionalAttributes);
        this.setBehavior(preference);
        return this;
    }

    public void setLastBound(@Nullable Long lastBound) {
        this.mLastBound = lastBound;
    }

    @VisibleForTesting(otherwise = 3)
    @Nullable
    public MobileBehavior getBehavior() {
        return this.mBehavior;
    }

    /**
     * Returns this so calls can be chained, as the apply methods and setCollectionEventMetadata
     * do; the other setters return nothing.
     */
    @NonNull
    public EventPayload setDeviceInfo(@NonNull ResultCollector androidSdkPayload) {
        this.mDeviceInfo = androidSdkPayload;
        return this;
    }

    @VisibleForTesting(otherwise = 3)
    @Nullable
    public ResultCollector getDeviceInfo() {
        return this.mDeviceInfo;
    }

    public void setLocationInfo(@NonNull LocationSnapshot geoLocation) {
        this.mLocationInfo = geoLocation;
    }

    @Nullable
    public LocationSnapshot getLocationInfo() {
        return this.mLocationInfo;
    }

    public void setCallStatus(@Nullable CallStatus callStatus) {
        this.mCallStatus = callStatus;
    }

    @VisibleForTesting(otherwise = 5)
    @Nullable
    public CallStatus getCallStatus() {
        return this.mCallStatus;
    }

    public EventPayload setCollectionEventMetadata(@NonNull CollectionEventMetadata collectionEventMetadata) {
        this.mCollectionEventMetadata = collectionEventMetadata;
        return this;
    }

    @Nullable
    public CollectionEventMetadata getCollectionEventMetadata() {
        return this.mCollectionEventMetadata;
    }
}
