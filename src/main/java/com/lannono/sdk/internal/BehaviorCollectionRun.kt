/*
 * One behaviour-collection run for an authenticator (withStrength's delivery mode, built by the
 * locator's createDeliveryMode). getDisplayValue holds the collection window open on the activity
 * for the authenticator's collector duration; AuthenticatorChallengeData stops the tracker, tags its
 * data with the source UI and hands it to the listener, or hands the listener the error;
 * getDisplayName ends the run early, telling the last tracker the authentication was cancelled.
 */
package com.lannono.sdk.internal

import android.app.Activity
import android.content.Context
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.policy.authentication.Authenticator
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await

class BehaviorCollectionRun(
    private val context: Context,
    private val authenticator: Authenticator,
    private val listener: BehaviorCollectionListener
) {
    private var tracker: BehaviorTracker? = null

    suspend fun getDisplayValue(activity: Activity) {
        delay(authenticator.dataCollector?.maxDuration ?: 0L)
    }

    suspend fun AuthenticatorChallengeData(
        tracker: BehaviorTracker,
        value: String,
        mechanismType: MechanismType,
        sourceUi: SourceUi
    ) {
        this.tracker = tracker
        try {
            val data = tracker.stopAndGetData().await()
            data.sourceUi = sourceUi
            listener.getDisplayValue(data)
        } catch (e: Exception) {
            listener.getId(e)
        }
    }

    fun getDisplayName() {
        tracker?.authenticationCancelled()
        tracker = null
    }
}
