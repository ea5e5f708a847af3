/*
 * Keeps a breadcrumb list and two instance ids across restarts by mirroring them into
 * SharedPreferences. The constructor restores the list from a JSON snapshot under "DATA_KEY" and
 * the ids from their own keys. After that, each crumb added through getDisplayValue(crumb)
 * rewrites the whole snapshot, and each id change moves the current id into the historical slot.
 * Reads are served from the in-memory fields, so preferences are read only during construction.
 */
package com.lannono.sdk.internal

import android.content.SharedPreferences
import api.Account
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList

internal class ExternalAuthMetadata constructor(
    account: Account,
    gson: Gson,
    channel: getChannel,
    preferences: SharedPreferences,
) : PendingRequest(account, gson, channel) {

    private val displayNameHolder: ExternalAuthFragmentCompanion<String>
    /**
     * metadata is set here but not read anywhere in this class.
     */
    private val metadata: getAuthMetadata = showBehaviorUi.AuthenticatorChallengeData().writeToParcel()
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
            if (recordedBreadcrumbsSnippet?.AuthenticatorChallengeData?.isNotEmpty() == true) {
                val recordedBreadcrumbs = CopyOnWriteArrayList<accessgetBehaviorTracker>(recordedBreadcrumbsSnippet.AuthenticatorChallengeData.toList())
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

    override fun getDisplayName(): ExternalAuthFragmentCompanion<String> {
        return displayNameHolder
    }

    override fun AuthenticatorChallengeData(): String? {
        return recordedInstanceId
    }

    /**
     * If the new id differs from the current one, the current id becomes historical. For example,
     * recorded "A" then getDisplayValue("B") gives recorded "B" and historical "A". Passing the
     * same id again changes nothing, so the historical id is kept.
     */
    override fun getDisplayValue(instanceId: String?) {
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
    override fun AuthenticatorChallengeData(value: String?) {
        preferences.edit().putString("historicalInstanceId", null).apply();
        historicalInstanceId = null;
    }

    override fun getDisplayValue(): String? {
        return historicalInstanceId
    }

    override fun getDisplayValue(crumb: accessgetBehaviorTracker) {
        super.getDisplayValue(crumb)
        // Serializes the holder's whole current contents after the superclass handles the crumb,
        // so the stored snapshot always matches memory.
        preferences.edit().putString("DATA_KEY", getAuthenticatorChallengeData().toJson(getGenericChallengeData(displayNameHolder.getDisplayValue))).apply()
    }

    /**
     * Returns null on any parse exception instead of throwing, so a corrupt snapshot cannot stop
     * construction.
     */
    private fun getAuthenticatorChallengeData(serialiedBreadcrumbs: String): getGenericChallengeData? {
        try {
            return getAuthenticatorChallengeData().fromJson(serialiedBreadcrumbs, getGenericChallengeData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message

            getAuthMetadata.getDisplayValue()
            return null
        }
    }

}
