/*
 * Declares the device facts the SDK reports, plus a default implementation that reads them from
 * android.os.Build, except the SDK version, which is a fixed string.
 */
package com.lannono.sdk.internal;

import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Provides access to the device information.
 */
public interface DeviceInfo {
    /**
     * Returns the SDK version used.
     *
     * @return the version.
     */
    @NonNull
    String getSdkVersion();

    /**
     * The device model as reported by {@link Build#MODEL}.
     *
     * @return The model.
     */
    @NonNull
    String getModel();

    /**
     * The device manufacturer as reported by {@link Build#MANUFACTURER}.
     *
     * @return The manufacturer.
     */
    @NonNull
    String getManufacturer();

    /**
     * The android OS version.
     *
     * @return The version.
     */
    @NonNull
    String getOsVersion();

    /**
     * The android OS build incremental.
     *
     * @return The build incremental.
     */
    @NonNull
    String getBuildIncremental();

    /**
     * Default device info.
     */
    final class DefaultDeviceInfo implements DeviceInfo {
        @NonNull
        @Override
        public final String getSdkVersion() {
            // This is a constant literal, so it is identical on every device.
            return "5.26.3.1914689156.4ce7e165";
        }

        @NonNull
        @Override
        public final String getModel() {
            // Read from Build on each call; these values are fixed for the running system image.
            return Build.MODEL;
        }

        @NonNull
        @Override
        public final String getManufacturer() {
            return Build.MANUFACTURER;
        }

        @NonNull
        @Override
        public final String getOsVersion() {
            // RELEASE is the user-visible OS version string, while INCREMENTAL below is the
            // build's internal identifier.
            return Build.VERSION.RELEASE;
        }

        @NonNull
        @Override
        public final String getBuildIncremental() {
            return Build.VERSION.INCREMENTAL;
        }
    }
}
