/*
 * Builds validated details for a collection run tied to a user, given either a plain user id or a
 * UserInfo. The Builder gathers collector types, optional custom attributes, and an optional
 * activity and lifecycle. build() checks the ids with isNullOrEmpty before creating the result.
 * The activity and lifecycle are held only through weak references in ActivityInfo, which is
 * created only when both are set.
 */
package com.lannono.datacollector

import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType
import com.lannono.sdk.internal.ActivityInfo
import com.lannono.sdk.internal.TextHelper

import java.lang.ref.WeakReference

class CollectionDetails private constructor(
    val userId: String? = null,
    val userInfo: UserInfo? = null,
    val sessionId: String,
    val transactionId: String,
    val customAttributes: Map<String, String>?,
    val collectors: List<CollectorType>,
    val activityInfo: ActivityInfo? = null
) {
    data class UserInfo(
        val userId: String,
        val legacyUserId: String? = null
    )

    /**
     * The primary constructor is private, so builders come only from the two secondary
     * constructors, and the chosen one decides whether userInfo is set.
     */
    class Builder private constructor(
        private var userId: String? = null,
        private var userInfo: UserInfo? = null,
        private var sessionId: String,
        private var transactionId: String
    ) {

        /**
         * Collectors keep call order and duplicates, so adding location several times lists
         * MOBILE_LOCATION several times.
         */
        private val collectorTypes = ArrayList<CollectorType>()
        private var customAttributes: Map<String, String>? = null
        private var activity: Activity? = null
        private var lifecycle: Lifecycle? = null
        private val textUtils = TextHelper()

        fun collectCallStatus(): Builder {
            collectorTypes.add(CollectorType.CALL_STATUS)
            return this
        }

        fun collectDeviceInfo(): Builder {
            collectorTypes.add(CollectorType.MOBILE_DEVICE)
            return this
        }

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
            lifecycle: Lifecycle
        ): Builder {
            collectorTypes.add(CollectorType.MOBILE_LOCATION)
            this.activity = activity
            this.lifecycle = lifecycle
            return this
        }

        constructor(userId: String, sessionId: String, transactionId: String) : this(
            userId = userId,
            userInfo = null,
            sessionId = sessionId,
            transactionId = transactionId,
        )

        /**
         * userId is derived from legacyUserId: UserInfo("u1", "L7") gives userId "L7", while a
         * null or empty legacy id, as in UserInfo("u1", ""), gives null.
         */
        constructor(userInfo: UserInfo, sessionId: String, transactionId: String) : this(
            userId = userInfo.legacyUserId?.takeIf { it.isNotEmpty() },
            userInfo = userInfo,
            sessionId = sessionId,
            transactionId = transactionId,
        )

        /**
         * Unlike the anonymous builder, this accepts null, which clears any attributes set by an
         * earlier call.
         */
        fun customAttributes(customAttributes: Map<String, String>?): Builder {
            this.customAttributes = customAttributes
            return this
        }

        /**
         * Returns null unless both activity and lifecycle are set; the public methods always set
         * them together.
         */
        private fun getActivityInfo(): ActivityInfo? {
            if (activity != null && lifecycle != null) {
                return ActivityInfo(
                    WeakReference(activity),
                    WeakReference(lifecycle)
                )
            }

            return null
        }

        fun build(): CollectionDetails {
            // When userInfo is present, its userId is validated rather than the derived legacy
            // userId; the safe call is needed because a var property cannot be smart-cast.
            if (userInfo != null) {
                require(!userInfo?.userId.isNullOrEmpty()) { "User ID is not valid" }
            } else {
                require(!userId.isNullOrEmpty()) { "User ID is not valid" }
            }
            // Each require throws IllegalArgumentException when isNullOrEmpty reports true for the
            // checked value, so construction succeeds only when it reports false for every id.
            require(!sessionId.isNullOrEmpty()) { "Session ID not valid" }
            require(!transactionId.isNullOrEmpty()) { "Transaction ID not valid" }
            return CollectionDetails(
                userId = userId,
                userInfo = userInfo,
                sessionId = sessionId,
                transactionId = transactionId,
                customAttributes = customAttributes,
                activityInfo = getActivityInfo(),
                collectors = collectorTypes
            )
        }
    }
}
