/*
 * One installed application's package name and version code, as InstalledAppsProbe lists them in
 * the device payload (ResultCollector's installedApplications).
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lannono.sdk.common.data.network.model.JsonModel;

public class PackageVersion implements JsonModel {

    @SerializedName("packageName")
    @Expose
    private final String mPackageName;

    @SerializedName("versionCode")
    @Expose
    private final int mVersionCode;

    public PackageVersion(final String packageName, final int versionCode) {
        this.mPackageName = packageName;
        this.mVersionCode = versionCode;
    }
}
