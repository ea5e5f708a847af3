/*
 * Holds one snapshot of many device attributes in a mutable holder that implements JsonModel.
 * Callers fill it through one setter per attribute and read values back through getters, most of
 * which androidx's VisibleForTesting marks as meant for tests only. Most values are wrapped in
 * StringValue, BooleanValue or LongValue, or held as lists and sets of record types. Storage sizes
 * and durations are primitive longs that read 0 until set. No setter checks, copies or
 * synchronizes its argument, so any list, set or wrapper passed in stays shared with the caller,
 * and the setters may run in any order.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResultCollector implements JsonModel {

    /**
     * Starts as an empty list whose initial capacity of 21 is only a sizing hint. setFeatures
     * replaces the reference outright, so this preallocated list is dropped once a caller supplies
     * its own. The NonNull annotation is not enforced by the setter.
     */
    @Expose
    @SerializedName("features")
    @NonNull
    private List<NamedFeatureValue> mFeatures = new ArrayList<>(21);

    /**
     * Each field carries a string key in its c_2 annotation, and that key differs from the field
     * name in several places. For example, mBtMac uses "bluetoothMacAddress" and
     * mIsScreenLockEnabled uses "screenLockSet", so searches for a key must go by the annotation
     * text.
     */
    @Expose
    @SerializedName("languageRaw")
    @Nullable
    private StringValue mLanguage;

    @Expose
    @SerializedName("httpUserAgent")
    @Nullable
    private StringValue mHttpUserAgent;

    @Expose
    @SerializedName("advertisingId")
    @Nullable
    private StringValue mAdvertisingId;

    @Expose
    @SerializedName("instanceId")
    @Nullable
    private StringValue mInstanceId;

    @Expose
    @SerializedName("trueId")
    @Nullable
    private StringValue mTrueId;

    @Expose
    @SerializedName("currentWallpaper")
    @Nullable
    private StringValue mWallpaper;

    @Expose
    @SerializedName("bluetoothMacAddress")
    @Nullable
    private StringValue mBtMac;

    @Expose
    @SerializedName("currentRingtone")
    @Nullable
    private StringValue mRingtone;

    @Expose
    @SerializedName("ringtoneList")
    @Nullable
    private StringValue mRingtoneList;

    @Expose
    @SerializedName("currentWifiSsid")
    @Nullable
    private StringValue mCurrentWifiSsid;

    @Expose
    @SerializedName("currentWifiBssid")
    @Nullable
    private StringValue mCurrentWifiBssid;

    @Expose
    @SerializedName("wifiSleepPolicy")
    @Nullable
    private StringValue mWifiSleepPolicy;

    @Expose
    @SerializedName("currentInputMethod")
    @Nullable
    private StringValue mInputMethod;

    @Expose
    @SerializedName("kernelVersion")
    @Nullable
    private StringValue mKernelVersion;

    @Expose
    @SerializedName("simState")
    @Nullable
    private StringValue mSimState;

    @Expose
    @SerializedName("model")
    @Nullable
    private StringValue mModel;

    @Expose
    @SerializedName("brand")
    @Nullable
    private StringValue mBrand;

    @Expose
    @SerializedName("os")
    @Nullable
    private StringValue mOs;


    @Expose
    @SerializedName("deviceCountry")
    private StringValue mDeviceCountry;

    @Expose
    @SerializedName("uuid")
    @Nullable
    private StringValue mUuid;

    @Expose
    @SerializedName("accessibilityOptions")
    @Nullable
    private AccessibilityStatus mAccessibilityOptions;

    /**
     * mSecurityPatch, mHardware and mBoard are plain Strings rather than StringValue wrappers, so
     * their getters return the raw text or null.
     */
    @Expose
    @SerializedName("securityPatch")
    @Nullable
    private String mSecurityPatch;

    @Expose
    @SerializedName("screenInfo")
    @Nullable
    private ScreenMetrics mScreenInfo;

    /**
     * The collection-typed fields from here down stay null until their setter runs. There is no
     * empty default, so readers must tell null apart from an empty list.
     */
    @Expose
    @SerializedName("networkInterfaces")
    @Nullable
    private List<NetworkInterfaceInfo> mNetworkInterfaces;

    @Expose
    @SerializedName("accessibilityServices")
    @Nullable
    private List<String> mAccessibilityServices;

    @Expose
    @SerializedName("installedApplications")
    @Nullable
    private List<PackageVersion> mInstalledApplications;

    @Expose
    @SerializedName("rootCheckResults")
    @Nullable
    private Set<String> mRootCheckResults;

    /**
     * Has no nullability annotation, but setDeviceTime accepts null. getDeviceTime is the one
     * getter here without the test-only restriction.
     */
    @Expose
    @SerializedName("deviceTime")
    private DeviceTime mDeviceTime;

    /**
     * The four storage longs default to 0, so a value never set cannot be told apart from a real
     * 0. For example, after only setInternalStorageSize(64), getExternalStorageSize still returns
     * 0.
     */
    @Expose
    @SerializedName("externalMaxStorage")
    private long mExternalStorageSize;

    @Expose
    @SerializedName("internalMaxStorage")
    private long mInternalStorageSize;

    @Expose
    @SerializedName("externalStorageFree")
    private long mExternalStorageFree;

    @Expose
    @SerializedName("internalStorageFree")
    private long mInternalStorageFree;

    @Expose
    @SerializedName("developerOptionsEnabled")
    private BooleanValue mDeveloperOptionsEnabled;

    @Expose
    @SerializedName("presentationDisplayActive")
    private BooleanValue mPresentationDisplayActive;

    @Expose
    @SerializedName("screenLockSet")
    @Nullable
    private BooleanValue mIsScreenLockEnabled;

    @Expose
    @SerializedName("passwordVisibility")
    @Nullable
    private BooleanValue mPasswordVisibility;

    /**
     * Uses a LongValue wrapper rather than a primitive, so unlike the storage fields it can be
     * null when no timeout was recorded.
     */
    @Expose
    @SerializedName("screenLockTimeoutMillis")
    @Nullable
    private LongValue mScreenLockTimeout;

    @Expose
    @SerializedName("hardware")
    @Nullable
    private String mHardware;

    @Expose
    @SerializedName("board")
    @Nullable
    private String mBoard;

    @Expose
    @SerializedName("displays")
    private List<DisplayInfo> mDisplays;

    /**
     * Created lazily by putFeatureCollectionDuration, so it stays null if no duration is ever
     * recorded.
     */
    @Expose
    @SerializedName("featureCollectionDurations")
    private Map<String, Long> mFeatureCollectionDurations;

    /**
     * A primitive long, so it reads 0 until setCollectionDuration is called.
     */
    @Expose
    @SerializedName("collectionDuration")
    private long mCollectionDuration;

    /**
     * mEmulatorCheckResult, mDebuggerCheckResult and mHookCheckResult are nullable wrappers,
     * leaving null available for a check whose result was never set.
     */
    @Expose
    @SerializedName("isEmulator")
    @Nullable
    private BooleanValue mEmulatorCheckResult;

    @Expose
    @SerializedName("isDebuggerAttached")
    @Nullable
    private BooleanValue mDebuggerCheckResult;

    @Expose
    @SerializedName("isHooked")
    @Nullable
    private BooleanValue mHookCheckResult;

    /**
     * Like every setter below it, this does a plain assignment with no validation. Passing null
     * clears the previous value.
     */
    public void setWallpaper(@Nullable StringValue mWallpaper) {
        this.mWallpaper = mWallpaper;
    }

    public void setKernelVersion(@Nullable StringValue mKernelVersion) {
        this.mKernelVersion = mKernelVersion;
    }

    public void setUuid(@Nullable StringValue mUuid) {
        this.mUuid = mUuid;
    }

    public void setCurrentWifiSsid(@Nullable StringValue mCurrentWifiSsid) {
        this.mCurrentWifiSsid = mCurrentWifiSsid;
    }

    public void setInputMethod(@Nullable StringValue mInputMethod) {
        this.mInputMethod = mInputMethod;
    }

    public void setBtMac(@Nullable StringValue mBtMac) {
        this.mBtMac = mBtMac;
    }

    public void setDeviceCountry(@NonNull StringValue mDeviceCountry) {
        this.mDeviceCountry = mDeviceCountry;
    }

    public void setTrueId(@Nullable StringValue mTrueId) {
        this.mTrueId = mTrueId;
    }

    public void setInstanceId(@Nullable StringValue mInstanceId) {
        this.mInstanceId = mInstanceId;
    }

    public void setBrand(@Nullable StringValue mBrand) {
        this.mBrand = mBrand;
    }

    public void setModel(@Nullable StringValue mModel) {
        this.mModel = mModel;
    }

    public void setLanguage(@Nullable StringValue mLanguage) {
        this.mLanguage = mLanguage;
    }

    /**
     * The only setter that returns this, which allows chained calls. It stores the caller's list
     * reference, so later changes made through that list show up here, and a null argument would
     * break the NonNull contract on mFeatures and getFeatures.
     */
    public ResultCollector setFeatures(@NonNull List<NamedFeatureValue> mFeatures) {
        this.mFeatures = mFeatures;
        return this;
    }

    public void setRingtone(@Nullable StringValue mRingtone) {
        this.mRingtone = mRingtone;
    }

    public void setRingtoneList(@Nullable StringValue mRingtoneList) {
        this.mRingtoneList = mRingtoneList;
    }

    public void setWifiSleepPolicy(@Nullable StringValue mWifiSleepPolicy) {
        this.mWifiSleepPolicy = mWifiSleepPolicy;
    }

    public void setAdvertisingId(@Nullable StringValue mAdvertisingId) {
        this.mAdvertisingId = mAdvertisingId;
    }

    public void setHttpUserAgent(@Nullable StringValue mHttpUserAgent) {
        this.mHttpUserAgent = mHttpUserAgent;
    }

    public void setCurrentWifiBssid(@Nullable StringValue mCurrentWifiBssid) {
        this.mCurrentWifiBssid = mCurrentWifiBssid;
    }

    public void setSimState(@Nullable StringValue mSimState) {
        this.mSimState = mSimState;
    }

    /**
     * VisibleForTesting with otherwise = NONE marks this and the similar getters as meant for
     * tests only, even though they are declared public. Production code reads through
     * getDeviceTime alone.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getSimState() {
        return mSimState;
    }

    /**
     * Accepts null even though mDeviceTime has no nullability annotation.
     */
    public void setDeviceTime(@Nullable DeviceTime mDeviceTime) {
        this.mDeviceTime = mDeviceTime;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getLanguage() {
        return mLanguage;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getAdvertisingId() {
        return mAdvertisingId;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getBtMac() {
        return mBtMac;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getInstanceId() {
        return mInstanceId;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getWallpaper() {
        return mWallpaper;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getKernelVersion() {
        return mKernelVersion;
    }

    public void setDebuggerCheckResult(@Nullable BooleanValue mDebuggerCheckResult) {
        this.mDebuggerCheckResult = mDebuggerCheckResult;
    }

    public void setDeveloperOptionsEnabled(@Nullable BooleanValue mDeveloperOptionsEnabled) {
        this.mDeveloperOptionsEnabled = mDeveloperOptionsEnabled;
    }

    public void setHookCheckResult(@Nullable BooleanValue mHookCheckResult) {
        this.mHookCheckResult = mHookCheckResult;
    }

    /**
     * Stores the caller's list as is, so mutating that list afterwards changes what this object
     * holds.
     */
    public void setDisplays(@Nullable List<DisplayInfo> mDisplays) {
        this.mDisplays = mDisplays;
    }

    public void setOs(@Nullable StringValue mOs) {
        this.mOs = mOs;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getCurrentWifiSsid() {
        return mCurrentWifiSsid;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getHttpUserAgent() {
        return mHttpUserAgent;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getCurrentWifiBssid() {
        return mCurrentWifiBssid;
    }

    public void setEmulatorCheckResult(@Nullable BooleanValue mEmulatorCheckResult) {
        this.mEmulatorCheckResult = mEmulatorCheckResult;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable List<NetworkInterfaceInfo> getNetworkInterfaces() {
        return mNetworkInterfaces;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getTrueId() {
        return mTrueId;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getUuid() {
        return mUuid;
    }

    /**
     * Stores the reference without copying, so the list returned by getNetworkInterfaces is the
     * same object that was passed in.
     */
    public void setNetworkInterfaces(@Nullable List<NetworkInterfaceInfo> mNetworkInterfaces) {
        this.mNetworkInterfaces = mNetworkInterfaces;
    }

    /**
     * Returns the stored reference, which is null if setDeviceTime was never called or was given
     * null.
     */
    public DeviceTime getDeviceTime() {
        return mDeviceTime;
    }

    /**
     * Accepts any long, including negative values. Nothing relates the free figures to the size
     * figures, so free can exceed size if callers pass such values.
     */
    public void setExternalStorageFree(long mExternalStorageFree) {
        this.mExternalStorageFree = mExternalStorageFree;
    }

    public void setExternalStorageSize(long mExternalStorageSize) {
        this.mExternalStorageSize = mExternalStorageSize;
    }

    public void setPasswordVisibility(@Nullable BooleanValue mPasswordVisibility) {
        this.mPasswordVisibility = mPasswordVisibility;
    }

    public void setScreenLockEnabled(@Nullable BooleanValue mIsScreenLockEnabled) {
        this.mIsScreenLockEnabled = mIsScreenLockEnabled;
    }

    public void setPresentationDisplayActive(@Nullable BooleanValue mPresentationDisplayActive) {
        this.mPresentationDisplayActive = mPresentationDisplayActive;
    }

    /**
     * Keeps the caller's list reference. Passing null makes getInstalledApplications return null
     * rather than an empty list.
     */
    public void setInstalledApplications(@Nullable List<PackageVersion> mInstalledApplications) {
        this.mInstalledApplications = mInstalledApplications;
    }

    public void setAccessibilityServices(@Nullable List<String> mAccessibilityServices) {
        this.mAccessibilityServices = mAccessibilityServices;
    }

    public void setInternalStorageFree(long mInternalStorageFree) {
        this.mInternalStorageFree = mInternalStorageFree;
    }

    public void setCollectionDuration(long mCollectionDuration) {
        this.mCollectionDuration = mCollectionDuration;
    }

    public void setScreenLockTimeout(@Nullable LongValue mScreenLockTimeout) {
        this.mScreenLockTimeout = mScreenLockTimeout;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getBrand() {
        return mBrand;
    }

    public void putFeatureCollectionDuration(@NonNull String name, long duration) {
        // This guard lets the first call create the map, so an object that never records a
        // duration keeps mFeatureCollectionDurations null instead of holding an empty map.
        if (mFeatureCollectionDurations == null) {
            mFeatureCollectionDurations = new HashMap<>();
        }
        mFeatureCollectionDurations.put(name, duration);
    }

    public void setAccessibilityOptions(@Nullable AccessibilityStatus mAccessibilityOptions) {
        this.mAccessibilityOptions = mAccessibilityOptions;
    }

    public void setSecurityPatch(@Nullable String mSecurityPatch) {
        this.mSecurityPatch = mSecurityPatch;
    }

    /**
     * Stores the given set directly. Since it is a Set, duplicate entries from the caller are
     * already collapsed by that set's own rules.
     */
    public void setRootCheckResults(@Nullable Set<String> mRootCheckResults) {
        this.mRootCheckResults = mRootCheckResults;
    }

    public void setHardware(@Nullable String mHardware) {
        this.mHardware = mHardware;
    }

    /**
     * Returns the live map rather than a copy, or null if putFeatureCollectionDuration was never
     * called. Changes to the returned map affect this object.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public Map<String, Long> getFeatureCollectionDurations() {
        return mFeatureCollectionDurations;
    }

    public void setInternalStorageSize(long mInternalStorageSize) {
        this.mInternalStorageSize = mInternalStorageSize;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getOs() {
        return mOs;
    }

    public void setScreenInfo(@Nullable ScreenMetrics mScreenInfo) {
        this.mScreenInfo = mScreenInfo;
    }

    public void setBoard(@Nullable String mBoard) {
        this.mBoard = mBoard;
    }

    /**
     * Returns the live list, which is either the preallocated empty list or the one last passed to
     * setFeatures.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @NonNull List<NamedFeatureValue> getFeatures() {
        return mFeatures;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getModel() {
        return mModel;
    }

    /**
     * Returns 0 when setInternalStorageSize was never called.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public long getInternalStorageSize() {
        return mInternalStorageSize;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable ScreenMetrics getScreenInfo() {
        return mScreenInfo;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public long getInternalStorageFree() {
        return mInternalStorageFree;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable List<String> getAccessibilityServices() {
        return mAccessibilityServices;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable String getBoard() {
        return mBoard;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable BooleanValue getScreenLockEnabled() {
        return mIsScreenLockEnabled;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable BooleanValue getDeveloperOptionsEnabled() {
        return mDeveloperOptionsEnabled;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable AccessibilityStatus getAccessibilityOptions() {
        return mAccessibilityOptions;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getDeviceCountry() {
        return mDeviceCountry;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable String getSecurityPatch() {
        return mSecurityPatch;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable BooleanValue getPresentationDisplayActive() {
        return mPresentationDisplayActive;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getInputMethod() {
        return mInputMethod;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable BooleanValue getDebuggerCheckResult() {
        return mDebuggerCheckResult;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable String getHardware() {
        return mHardware;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable List<PackageVersion> getInstalledApplications() {
        return mInstalledApplications;
    }

    /**
     * Returns 0 when setCollectionDuration was never called. It is separate from the per-name map
     * that putFeatureCollectionDuration fills.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public long getCollectionDuration() {
        return mCollectionDuration;
    }

    /**
     * Returns null before setDisplays is called, since mDisplays has no default list.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable List<DisplayInfo> getDisplays() {
        return mDisplays;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getRingtoneList() {
        return mRingtoneList;
    }

    /**
     * Returns the caller's set reference or null. There is no empty default.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable Set<String> getRootCheckResults() {
        return mRootCheckResults;
    }

    /**
     * Reads 0 until set, the same as the other storage getters.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public long getExternalStorageSize() {
        return mExternalStorageSize;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable BooleanValue getHookCheckResult() {
        return mHookCheckResult;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable BooleanValue getPasswordVisibility() {
        return mPasswordVisibility;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getRingtone() {
        return mRingtone;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable StringValue getWifiSleepPolicy() {
        return mWifiSleepPolicy;
    }

    /**
     * Reads 0 when never set. Nothing here checks it against getExternalStorageSize.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public long getExternalStorageFree() {
        return mExternalStorageFree;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable BooleanValue getEmulatorCheckResult() {
        return mEmulatorCheckResult;
    }

    /**
     * Returns null when no timeout wrapper was set, which sets it apart from the primitive storage
     * getters that fall back to 0.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public @Nullable LongValue getScreenLockTimeout() {
        return mScreenLockTimeout;
    }
}
