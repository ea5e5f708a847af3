/*
 * Gets the current profile name and fetches that profile's authenticators from the repository.
 * authenticatorNames turns them into class names and caches the names in shared preferences as a
 * JSON string array. boundAuthenticators maps every authenticator into a BoundAuthenticator and
 * caches nothing. storedAuthenticatorNames reads the cache first and goes back to
 * authenticatorNames only when the stored list is empty. Both fetch paths throw an INVALID_DATA
 * SdkException when no profile name is available.
 */
package com.lannono.sdk.internal

import android.content.Context
import com.lannono.arocontroller.model.policy.authentication.AuthenticatorStatus
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator
import com.google.gson.Gson
import ia.o_2

private const val AUTHENTICATORS_KEY = "AUTHENTICATORS_KEY"

/**
 * Loads the authenticators bound to the current profile and caches the class names
 * of those that are not merely created in shared preferences.
 */
internal class AuthenticatorsManager(
        internal val repository: AuthenticatorFetcher,
        private val context: Context,
        private val unprotect: StorageProvider,
        bundle: SecureStorage
) {
    internal val preferences: BoundAuthenticatorStore = SdkComponents.createPreferences(context)
    /**
     * Supplies the profile name that both fetch paths use to query the repository.
     */
    private val authenticatorSource: SubscriberIdProvider = SdkComponents.createPatternBackOne(unprotect, bundle)
    internal val configHolder: ConfigHolder = SdkComponents.createConfigHolder()

    fun authenticatorNames(): o_2<List<String>> {
        return authenticatorSource.subscriberId()
                .o { profileName ->
                    if (profileName == null) {
                        // A null profile name stops the chain here, before the repository is
                        // called.
                        val builder = SdkException.Builder(CallsignError.INVALID_DATA)
                        builder.operationMessage = "Failed to get user profile information"
                        throw builder.build()
                    }
                    repository.fetchAuthenticators(profileName)
                }
                .o { list ->
                    val authenticators = mutableListOf<String>()
                    // For a null or empty result nothing is written, so any earlier cache stays in
                    // place and an empty list is returned. For example, three authenticators with
                    // one still CREATED store and return two names.
                    if (!list.isNullOrEmpty()) {
                        list.forEach { authenticator ->
                            if (authenticator.authenticatorStatus != AuthenticatorStatus.CREATED) {
                                // A null class name becomes "", so the list keeps one entry for
                                // each authenticator that is not CREATED.
                                authenticators.add(authenticator.className?: "")
                            }
                        }
                        // apply() writes asynchronously. If sharedPreferences is null, the cache
                        // update is skipped without error.
                        preferences.preferences?.edit()
                                ?.putString(AUTHENTICATORS_KEY, Gson().toJson(authenticators))?.apply()
                    }
                    o_2.s(authenticators)
                }
    }

    fun boundAuthenticators(): o_2<List<BoundAuthenticator>> {
        return authenticatorSource.subscriberId()
                .o { profileName ->
                    if (profileName == null) {
                        val builder = SdkException.Builder(CallsignError.INVALID_DATA)
                        builder.operationMessage = "Failed to get user profile information"
                        throw builder.build()
                    }
                    repository.fetchAuthenticators(profileName)
                }
                .t {
                    // A null list maps to emptyList and a null element throws
                    // IllegalArgumentException. Unlike authenticatorNames, there is no status
                    // filter and nothing is cached.
                    authenticators -> authenticators?.map { authenticator ->
                        if (authenticator == null) {
                            throw IllegalArgumentException("Cannot map null Authenticator object")
                        }
                        // Nullable strings default to "" and attributes to an empty map. All other
                        // fields pass through as they are.
                        BoundAuthenticator(
                                authenticator.internalId ?: "",
                                authenticator.className ?: "",
                                authenticator.deviceInstanceId ?: "",
                                authenticator.channel,
                                authenticator.bindChannel,
                                authenticator.validationMode,
                                authenticator.deliveryMode,
                                authenticator.displayId ?: "",
                                authenticator.displayName ?: "",
                                authenticator.mechanism,
                                authenticator.preference,
                                authenticator.strength,
                                authenticator.currentFailureCount,
                                authenticator.isSuitableForDynamicLinking,
                                authenticator.timestamp,
                                authenticator.additionalAttributes ?: emptyMap(),
                                authenticator.authenticatorStatus,
                                authenticator.lastBoundTimestamp
                        )
                    } ?: emptyList()
                }
    }

    fun storedAuthenticatorNames(): o_2<List<String>> {
        return o_2.q {
            getStoredNames()
        }.o { list ->
            if (list.isEmpty()) {
                authenticatorNames()
            } else {
                o_2.s(list)
            }
        }
    }

    private fun getStoredNames(): List<String> {
        val authenticatorsString = preferences.preferences?.getString(AUTHENTICATORS_KEY, "")
        // If Gson yields null for the stored string, an empty list is returned instead.
        return Gson().fromJson(authenticatorsString, Array<String>::class.java)?.asList() ?: listOf()
    }
}
