/*
 * Builds validated details for a collection run that has no user identity. A Builder gathers the
 * collector types to run, optional custom attributes, and an optional activity with its lifecycle.
 * build() then checks the two ids before creating the immutable result. The activity and lifecycle
 * reach the result only as weak references inside ActivityInfo, and only when both were supplied.
 */
package com.lannono.datacollector

import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType
import com.lannono.sdk.internal.ActivityInfo

import java.lang.ref.WeakReference

/**
 * Handles anonymous data collection - it has only a session id, no user id.
 */
class AnonymousCollectionDetails private constructor(
    val sessionId: String,
    val transactionId: String,
    val customAttributes: Map<String, String>? = null,
    val collectors: List<CollectorType>,
    val activityInfo: ActivityInfo? = null,
) {
    /**
     * Because this is a data class, equals and hashCode cover only sessionId and transactionId, so
     * two builders with different collectors or attributes still compare equal.
     */
    data class Builder(
        private val sessionId: String,
        private val transactionId: String,
    ) {
        /**
         * Collectors keep call order and duplicates are not removed, so calling
         * collectDeviceInfo() twice lists MOBILE_DEVICE twice.
         */
        private val collectorTypes = ArrayList<CollectorType>()
        private var customAttributes: Map<String, String>? = null
        private var activity: Activity? = null
        private var lifecycle: Lifecycle? = null

        fun collectCallStatus(): Builder {
            collectorTypes.add(CollectorType.CALL_STATUS)
            return this
        }

        fun collectDeviceInfo(): Builder {
            collectorTypes.add(CollectorType.MOBILE_DEVICE)
            return this
        }

        /**
         * Adds location collection without touching any activity or lifecycle set earlier, so
         * ActivityInfo stays null unless another overload supplied both.
         */
        fun collectLocation(): Builder {
            collectorTypes.add(CollectorType.MOBILE_LOCATION)
            return this
        }

        fun collectLocation(activity: ComponentActivity): Builder {
            collectorTypes.add(CollectorType.MOBILE_LOCATION)
            this.activity = activity
            lifecycle = activity.lifecycle
            return this
        }

        fun collectLocation(
            activity: Activity,
            lifecycle: Lifecycle,
        ): Builder {
            collectorTypes.add(CollectorType.MOBILE_LOCATION)
            this.activity = activity
            this.lifecycle = lifecycle
            return this
        }

        fun customAttributes(customAttributes: Map<String, String>): Builder {
            this.customAttributes = customAttributes
            return this
        }

        private fun getActivityInfo(): ActivityInfo? {
            if (activity != null && lifecycle != null) {
                return ActivityInfo(
                    WeakReference(activity),
                    WeakReference(lifecycle),
                )
            }

            return null
        }

        /**
         * Only empty ids are rejected, with IllegalArgumentException; a blank id such as a single
         * space passes.
         */
        fun build(): AnonymousCollectionDetails {
            require(sessionId.isNotEmpty()) { "Session ID not valid" }
            require(transactionId.isNotEmpty()) { "Transaction ID not valid" }
            return AnonymousCollectionDetails(
                sessionId = sessionId,
                transactionId = transactionId,
                customAttributes = customAttributes,
                collectors = collectorTypes,
                activityInfo = getActivityInfo(),
            )
        }
    }
}
