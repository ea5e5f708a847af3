package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * An encapsulation of application info
 */
public class AppInfo implements JsonModel {

  @a_2 @c_2(value = "appName") @Nullable private final String appName;
  @a_2 @c_2(value = "bundleId") @NonNull private final String bundleId;
  @a_2 @c_2(value = "appVersion") @NonNull private final String appVersion;
  @a_2 @c_2(value = "sdkVersion") @NonNull private final String sdkVersion = "";
  @a_2 @c_2(value = "certificateHash") @NonNull private final String certificateHash;

  public AppInfo(@Nullable String appName, @NonNull String bundleId, @NonNull String appVersion,
                 @NonNull String certificateHash) {
    this.appName = appName;
    this.bundleId = bundleId;
    this.appVersion = appVersion;
    this.certificateHash = certificateHash;
  }
}
