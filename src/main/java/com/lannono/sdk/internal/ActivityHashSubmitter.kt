/*
 * Base for submitters that start with a nullable Activity and a SignalCollector. Subclasses share
 * one metadata store.
 */
package com.lannono.sdk.internal

import android.app.Activity

import kotlinx.coroutines.S_2

internal abstract class ActivityHashSubmitter: ActivitySubmitter {
  val authMetadata: MetadataStore =
    SdkComponents.getInstance().getMetadataStore()

  abstract fun stop()

  abstract suspend fun start(activity: Activity?, hex: SignalCollector): S_2

}
