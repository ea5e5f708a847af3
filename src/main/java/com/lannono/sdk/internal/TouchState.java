/*
 * Mutable holder for the down and current x and y touch positions, each kept plain and raw. All
 * eight fields start at -1 until written, and three of them are package-private.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class TouchState {

  float xDown = -1;
  public float xDownRaw = -1;

  float yDown = -1;
  public float yDownRaw = -1;

  public float xCurrent = -1;
  public float xCurrentRaw = -1;

  float yCurrent = -1;
  public float yCurrentRaw = -1;

  @NonNull
  @Override
  public final String toString() {
    return "TouchState{" +
      "xDown=" + xDown +
      ", xDownRaw=" + xDownRaw +
      ", yDown=" + yDown +
      ", yDownRaw=" + yDownRaw +
      ", xCurrent=" + xCurrent +
      ", xCurrentRaw=" + xCurrentRaw +
      ", yCurrent=" + yCurrent +
      ", yCurrentRaw=" + yCurrentRaw +
      '}';
  }

}
