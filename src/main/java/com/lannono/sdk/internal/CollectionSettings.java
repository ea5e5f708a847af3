/*
 * Holds the collection configuration read as a JSON model: a timeout in seconds, a list of switch
 * strings, and optional super-hash and location settings. Callers read the switches through
 * getSwitches or the three is...Enabled checks. Location and behavior count as enabled only when
 * the profiling switch is also in the list. The public string constants are the names looked for
 * in that list. A null list, as the no-arg constructor leaves it, reads as empty everywhere.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CollectionSettings implements JsonModel {

    /**
     * The three master switches; the checks below treat location and behavior as off unless
     * profiling is also present.
     */
    private static final String PROFILING_ENABLED = "profilingEnabled";
    private static final String LOCATION_ENABLED = "locationEnabled";
    private static final String BEHAVIOR_ENABLED = "behaviorEnabled";
    /**
     * Per-attribute switch names matched by exact string against the switch list; TRUE_ID,
     * INSTANCE_ID, IS_DEBUGGER_ATTACHED, IS_EMULATOR, COLLECTION_DURATION, FEATURES,
     * FEATURE_COLLECTION_DURATIONS, IS_HOOKED, DEVELOPER_OPTIONS_ENABLED,
     * PRESENTATION_DISPLAY_ACTIVE, DISPLAYS and DEVICE_COUNTRY are left out of the all=true list
     * built below.
     */
    public static final String BRAND = "brand";
    public static final String MODEL = "model";
    public static final String OS = "os";
    public static final String KERNEL_VERSION = "kernelVersion";
    public static final String HTTP_USER_AGENT = "httpUserAgent";
    public static final String UUID = "uuid";
    public static final String ADVERTISING_ID = "advertisingId";
    public static final String BLUETOOTH_MAC_ADDRESS = "bluetoothMacAddress";
    public static final String SIM_STATE = "simState";
    public static final String CURRENT_WIFI_SSID = "currentWifiSsid";
    public static final String CURRENT_WIFI_BSSID = "currentWifiBssid";
    public static final String LANGUAGE_RAW = "languageRaw";
    public static final String TRUE_ID = "trueId";
    public static final String INSTANCE_ID = "instanceId";
    public static final String DEVICE_TIME = "deviceTime";
    public static final String CURRENT_WALLPAPER = "currentWallpaper";
    public static final String CURRENT_RINGTONE = "currentRingtone";
    public static final String CURRENT_INPUT_METHOD = "currentInputMethod";
    public static final String SCREEN_LOCK_TIMEOUT_MILLIS = "screenLockTimeoutMillis";
    public static final String PASSWORD_VISIBILITY = "passwordVisibility";
    public static final String WIFI_SLEEP_POLICY = "wifiSleepPolicy";
    public static final String EXTERNAL_MAX_STORAGE = "externalMaxStorage";
    public static final String INTERNAL_MAX_STORAGE = "internalMaxStorage";
    public static final String EXTERNAL_STORAGE_FREE = "externalStorageFree";
    public static final String INTERNAL_STORAGE_FREE = "internalStorageFree";
    public static final String ACCESSIBILITY_OPTIONS = "accessibilityOptions";
    public static final String SCREEN_LOCK_SET = "screenLockSet";
    public static final String ROOT_CHECK_RESULTS = "rootCheckResults";
    public static final String NETWORK_INTERFACES = "networkInterfaces";
    public static final String RINGTONE_LIST = "ringtoneList";
    public static final String INSTALLED_APPLICATIONS = "installedApplications";
    public static final String ACCESSIBILITY_SERVICES = "accessibilityServices";
    public static final String SCREEN_INFO = "screenInfo";
    public static final String IS_DEBUGGER_ATTACHED = "isDebuggerAttached";
    public static final String IS_EMULATOR = "isEmulator";
    public static final String COLLECTION_DURATION = "collectionDuration";
    public static final String HARDWARE = "hardware";
    public static final String BOARD = "board";
    public static final String SECURITY_PATCH = "securityPatch";
    public static final String FEATURES = "features";
    public static final String FEATURE_COLLECTION_DURATIONS = "featureCollectionDurations";
    public static final String IS_HOOKED = "isHooked";
    public static final String DEVELOPER_OPTIONS_ENABLED = "developerOptionsEnabled";
    public static final String PRESENTATION_DISPLAY_ACTIVE = "presentationDisplayActive";
    public static final String DISPLAYS = "displays";
    public static final String DEVICE_COUNTRY = "deviceCountry";

    /**
     * Kept as a float so fractional timeouts such as 2.5 seconds survive; the no-arg constructor
     * leaves it at 0.0.
     */
    @SerializedName("collectionTimeout")
    private float collectionTimeoutSeconds;
    /**
     * May be null, so every reader in this class either null-checks it or goes through
     * getSwitches.
     */
    @SerializedName("switches")
    @Nullable
    private List<String> switches;

    /**
     * Returned as-is by its getter, so callers must handle null.
     */
    @SerializedName("superHash")
    @Nullable
    private SuperHashFeature[] superHashSettings;

    @SerializedName("location")
    @Nullable
    private LocationSettings locationSettings;

    /**
     * Leaves every field at its default: timeout 0.0, switches, super-hash and location settings
     * null.
     */
    public CollectionSettings() { }

    /**
     * With all=true the switch list enables profiling, location, behavior and most attributes;
     * with all=false it is empty, so every check returns false.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public CollectionSettings(boolean all, float collectionTimeout, @Nullable LocationSettings locationSettings)
    {
        this.collectionTimeoutSeconds = collectionTimeout;
        this.locationSettings = locationSettings;

        if (all) {
            // Arrays.asList gives a fixed-size list, so adding or removing switches on it throws
            // UnsupportedOperationException; replace the whole list through setSwitches instead.
            switches = Arrays.asList(
                    PROFILING_ENABLED,
                    LOCATION_ENABLED,
                    BEHAVIOR_ENABLED,

                    BRAND,
                    MODEL,
                    OS,
                    KERNEL_VERSION,
                    HTTP_USER_AGENT,
                    UUID,
                    ADVERTISING_ID,
                    BLUETOOTH_MAC_ADDRESS,
                    SIM_STATE,
                    CURRENT_WIFI_SSID,
                    CURRENT_WIFI_BSSID,
                    LANGUAGE_RAW,
                    DEVICE_TIME,
                    CURRENT_WALLPAPER,
                    CURRENT_RINGTONE,
                    CURRENT_INPUT_METHOD,
                    SCREEN_LOCK_TIMEOUT_MILLIS,
                    PASSWORD_VISIBILITY,
                    WIFI_SLEEP_POLICY,
                    EXTERNAL_MAX_STORAGE,
                    INTERNAL_MAX_STORAGE,
                    EXTERNAL_STORAGE_FREE,
                    INTERNAL_STORAGE_FREE,
                    ACCESSIBILITY_OPTIONS,
                    SCREEN_LOCK_SET,
                    ROOT_CHECK_RESULTS,
                    NETWORK_INTERFACES,
                    RINGTONE_LIST,
                    INSTALLED_APPLICATIONS,
                    ACCESSIBILITY_SERVICES,
                    SCREEN_INFO,
                    BOARD,
                    SECURITY_PATCH,
                    HARDWARE
            );
        } else {
            // An empty list rather than null, although getSwitches would treat the two the same.
            switches = Collections.emptyList();
        }
    }

    /**
     * Accepts null; getSwitches then reports an empty list and all three checks return false.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public void setSwitches(@Nullable List<String> switches)
    {
        this.switches = switches;
    }

    public float getCollectionTimeoutSeconds()
    {
        return collectionTimeoutSeconds;
    }

    @NonNull
    public List<String> getSwitches()
    {
        // Never returns null, but a non-null list is handed out directly, so changes a caller
        // makes to it also change this object.
        return switches != null ? switches : Collections.emptyList();
    }

    @Nullable
    public SuperHashFeature[] getSuperHashSettings()
    {
        return superHashSettings;
    }

    /**
     * Needs both switches: a list holding only "behaviorEnabled" gives false, because
     * isProfilingEnabled fails first.
     */
    public boolean isBehaviorEnabled()
    {
        return isProfilingEnabled() && (switches != null && switches.contains(BEHAVIOR_ENABLED));
    }

    public boolean isProfilingEnabled()
    {
        // Base gate for the other two checks; true only for an exact "profilingEnabled" entry.
        return switches != null && switches.contains(PROFILING_ENABLED);
    }

    public boolean isLocationEnabled()
    {
        // Same rule as behavior: "locationEnabled" without "profilingEnabled" still gives false.
        return isProfilingEnabled() && (switches != null && switches.contains(LOCATION_ENABLED));
    }

    @Nullable
    public LocationSettings getLocationSettings()
    {
        return locationSettings;
    }

    @Override
    @NonNull
    public String toString()
    {
        // Arrays.toString prints the super-hash elements instead of the array's identity, and
        // prints "null" when the array is absent.
        return "CollectionSettings{" +
                "mCollectionTimeoutSeconds=" + collectionTimeoutSeconds +
                ", mSwitches=" + switches +
                ", mLocationSettings=" + locationSettings +
                ", mSuperHashSettings=" + Arrays.toString(superHashSettings) +
                '}';
    }
}
