/*
 * Pairs an activity with a lifecycle, holding both weakly so neither is kept alive.
 */
package com.lannono.sdk.internal

import android.app.Activity
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference

data class ActivityInfo(
  val activity: WeakReference<Activity>,
  val lifecycle: WeakReference<Lifecycle>
)
