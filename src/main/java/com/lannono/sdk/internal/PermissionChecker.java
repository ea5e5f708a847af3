package com.lannono.sdk.internal;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Defines methods for checking permissions.
 */
public interface PermissionChecker {

  /**
   * Runs the check with the given context.
   *
   * @param context the context to check with.
   * @return whether the check passes
   */
  boolean isGranted(@NotNull Context context);

}
