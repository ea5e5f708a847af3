/*
 * Keeps a breadcrumb list and two instance ids across restarts by mirroring them into
 * SharedPreferences. The constructor restores the list from a JSON snapshot under "DATA_KEY" and
 * the ids from their own keys. After that, each crumb added through addItem(crumb)
 * rewrites the whole snapshot, and each id change moves the current id into the historical slot.
 * Reads are served from the in-memory fields, so preferences are read only during construction.
 */
package com.lannono.sdk.internal

import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList

internal class ExternalAuthMetadata constructor(
    sdkCore: SdkCore,
    gson: Gson,
    staticAuthMetadata: SdkSettings?,
    preferences: SharedPreferences,
) : PendingRequest(sdkCore, gson, staticAuthMetadata) {

    private val displayNameHolder: ExternalAuthFragmentCompanion<BehaviorEvent>
    /**
     * The locator's call tracer; it records a snapshot that cannot be read.
     */
    private val metadata: AuthMetadata = SdkComponents.getInstance().authMetadata
    private var preferences: SharedPreferences

    private var recordedInstanceId: String? = null
    private var historicalInstanceId: String? = null

    init {

        this.preferences = preferences;
        val serializedData = preferences.getString("DATA_KEY", null)

        // Any failure leaves an empty holder: a missing or empty string, a snapshot that cannot be
        // parsed (the parser then returns null), or a snapshot whose entry list is empty.
        if (!serializedData.isNullOrEmpty()) {
            val recordedBreadcrumbsSnippet = getAuthenticatorChallengeData(serializedData!!)
            if (recordedBreadcrumbsSnippet?.items?.isNotEmpty() == true) {
                val recordedBreadcrumbs = CopyOnWriteArrayList<BehaviorEvent>(recordedBreadcrumbsSnippet.items.toList())
                displayNameHolder = ExternalAuthFragmentCompanion(recordedBreadcrumbs)
            } else {
                displayNameHolder = ExternalAuthFragmentCompanion()
            }
        } else {
            displayNameHolder = ExternalAuthFragmentCompanion()
        }
        // Both ids stay null until a value has been stored under their keys.
        recordedInstanceId = preferences.getString("recordedInstanceId", null)
        historicalInstanceId = preferences.getString("historicalInstanceId", null)
    }

    override val behaviorBuffer: ExternalAuthFragmentCompanion<BehaviorEvent>
        get() = displayNameHolder

    /**
     * If the new id differs from the current one, the current id becomes historical. For example,
     * recorded "A" then requestId = "B" gives recorded "B" and historical "A". Passing the
     * same id again changes nothing, so the historical id is kept.
     */
    override var requestId: String?
        get() = recordedInstanceId
        set(instanceId) {
        if (instanceId != recordedInstanceId) {
            val prevInstanceId = recordedInstanceId
            preferences.edit().putString("recordedInstanceId", instanceId).apply()
            preferences.edit().putString("historicalInstanceId", prevInstanceId).apply()
            historicalInstanceId = prevInstanceId
            recordedInstanceId = instanceId
        }
    }

    /**
     * Clears only the historical id, in both preferences and memory, whatever the argument is. The
     * recorded id is left as it is.
     */
    override fun clearPendingId(id: String?) {
        preferences.edit().putString("historicalInstanceId", null).apply();
        historicalInstanceId = null;
    }

    override val pendingId: String?
        get() = historicalInstanceId

    override fun addItem(crumb: BehaviorEvent) {
        super.addItem(crumb)
        // Serializes the holder's whole current contents after the superclass handles the crumb,
        // so the stored snapshot always matches memory.
        preferences.edit().putString("DATA_KEY", gson.toJson(Snapshot(displayNameHolder.items))).apply()
    }

    /**
     * Returns null on any parse exception instead of throwing, so a corrupt snapshot cannot stop
     * construction.
     */
    private fun getAuthenticatorChallengeData(serialiedBreadcrumbs: String): Snapshot? {
        try {
            return gson.fromJson(serialiedBreadcrumbs, Snapshot::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message

            metadata.reportCall("restore", AuthMetadata.callerName())
            return null
        }
    }

    /** The snapshot stored under "DATA_KEY": the crumbs held when it was written. */
    private class Snapshot(val items: List<BehaviorEvent>)

}
