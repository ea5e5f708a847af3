/*
 * Gson model with an int index and a nullable display name, mapped to the keys index and
 * displayName.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class Preference implements JsonModel {
  @SerializedName("index") @Expose
  private int mIndex;

  @SerializedName("displayName") @Expose @Nullable
  private String mDisplayName;
}
