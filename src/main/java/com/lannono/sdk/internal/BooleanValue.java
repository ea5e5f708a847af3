/*
 * Carries either a boolean result or an error text as a JSON model. Each static factory sets only
 * one field, so a fromError value still reports false and a fromBoolean value keeps a null error.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class BooleanValue implements JsonModel {

  @Expose
  @SerializedName("errorValue")
  @Nullable
  private String mError;

  @Expose
  @SerializedName("booleanValue")
  private boolean mValue;

  @NonNull
  public static BooleanValue fromBoolean(boolean value) {
    BooleanValue booleanValue = new BooleanValue();
    booleanValue.setValue(value);
    return booleanValue;
  }

  @NonNull
  public static BooleanValue fromError(@NonNull String error) {
    BooleanValue booleanValue = new BooleanValue();
    booleanValue.setError(error);
    return booleanValue;
  }

  @Nullable
  @VisibleForTesting(otherwise = VisibleForTesting.NONE)
  public String getError() {
    return mError;
  }

  /**
   * Returns false for an error-built value too, so only the error field tells a real false from a
   * failure.
   */
  public boolean getValue() {
    return mValue;
  }

  public void setError(@Nullable String error) {
    this.mError = error;
  }

  public void setValue(boolean value) {
    this.mValue = value;
  }

  @NonNull
  @Override
  public String toString() {
    // The error is printed inside quotes, so an unset error shows as 'null'.
    return "BooleanValue{" +
      "mValue=" + mValue +
      ", mError='" + mError + '\'' +
      '}';
  }
}
