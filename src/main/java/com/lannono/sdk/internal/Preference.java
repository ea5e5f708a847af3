package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class Preference implements JsonModel {
  @c_2("index") @a_2
  private int mIndex;

  @c_2("displayName") @a_2 @Nullable
  private String mDisplayName;
}
