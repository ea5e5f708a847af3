/*
 * Carries an app's name, bundle id, app version, SDK version and certificate hash as a JsonModel.
 * Gson writes each field under the key given in its @SerializedName. All fields are final, and the
 * constructor sets four of them, so sdkVersion keeps its initializer.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * An encapsulation of application info
 */
public class AppInfo implements JsonModel {

  @Expose @SerializedName(value = "appName") @Nullable private final String appName;
  @Expose @SerializedName(value = "bundleId") @NonNull private final String bundleId;
  @Expose @SerializedName(value = "appVersion") @NonNull private final String appVersion;
  @Expose @SerializedName(value = "sdkVersion") @NonNull private final String sdkVersion = "";
  @Expose @SerializedName(value = "certificateHash") @NonNull private final String certificateHash;

  public AppInfo(@Nullable String appName, @NonNull String bundleId, @NonNull String appVersion,
                 @NonNull String certificateHash) {
    // appName is the only argument that may be null.
    this.appName = appName;
    this.bundleId = bundleId;
    this.appVersion = appVersion;
    this.certificateHash = certificateHash;
  }
}
