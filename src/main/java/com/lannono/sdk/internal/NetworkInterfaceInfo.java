/*
 * Immutable record of one network interface's name, MAC address and IP address, exposed as a
 * JsonModel. The three values are kept exactly as passed, null included.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Holds all the information about a network interface.
 */
public class NetworkInterfaceInfo implements JsonModel {

    @SerializedName("interfaceName")
    @Expose
    private final String mName;

    @SerializedName("macAddress")
    @Expose
    private final String mMac;

    @SerializedName("ipAddress")
    @Expose
    private final String mIp;

    /**
     * Constructs a new instance.
     *
     * @param name       the name/identifier of the network interface.
     * @param macAddress the MAC address.
     * @param ipAddress  the IP address.
     */
    public NetworkInterfaceInfo(final String name, final String macAddress, final String ipAddress) {
        this.mName = name;
        this.mMac = macAddress;
        this.mIp = ipAddress;
    }

    /**
     * These getters are marked for test use only, so outside tests the values are reached only
     * through the annotated fields or toString.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public String getName() {
        return mName;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public String getIpAddress() {
        return mIp;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public String getMacAddress() {
        return mMac;
    }

    /**
     * The string ends with a newline after the closing brace, so concatenating several entries
     * lists one per line. A null field prints as null.
     */
    @NonNull
    @Override
    public String toString() {
        return "NetworkInterfaceInfo{" +
                "mName='" + mName + '\'' +
                ", mMac='" + mMac + '\'' +
                ", mIp='" + mIp + '\'' +
                '}' + '\n';
    }
}
