/*
 * Turns a transaction's approval challenge data into an approval screen (KeystrokeCollectionCallback
 * with a ParcelablePayload), which is shown only when the base controller accepts the transaction.
 * bind and authenticate build a draft of title, description, message, logo URL and items from the
 * mechanism's challenge data. Items come from the CS_APPROVAL_LIST entry, whose children each hold a
 * flat list of fields. Decline and stop finish at once, and approve completes with an unknown
 * outcome.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.model.RequirementResultType

class ApprovalChallengeHandler(sdk: CallsignRxSdk) : BaseAuthController(sdk), KeystrokeCollectionCallback.Listener {
    override fun authenticate(id : AuthRequest) {
        val tenant = id.mechanism
        val appInfo = ApplicationInfoHolder.applicationInfo
        // The tenant is only asserted when the app is debuggable or its info is not known
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (tenant == null) throw AssertionError("Required value is null")
        }

        // When the check above is skipped, a null tenant throws at the !! here rather than as an
        // AssertionError.
        val content = buildContent(tenant!!.challenges)
        // Only transactions the base class accepts get the base handling and an event; otherwise
        // the built content is dropped.
        if (super.isValid(id)) {
            super.authenticate(id)
            displayFragment(KeystrokeCollectionCallback.getId(ParcelablePayload(content.first, content.second,
                content.third, content.fourth, content.items, 0.toByte()), id))
        }
    }

    override fun MechanismMode() {
        finish()
    }

    override fun bind(id: AuthRequest) {
        val tenant = id.mechanism
        val appInfo = ApplicationInfoHolder.applicationInfo
        // The tenant is only asserted when the app is debuggable or its info is not known
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (tenant == null) throw AssertionError("Required value is null")
        }
        val content = buildContent(tenant!!.challenges)
        if (super.isValid(id)) {
            super.bind(id)
            displayFragment(KeystrokeCollectionCallback.getId(ParcelablePayload(content.first, content.second,
                content.third, content.fourth, content.items, 0.toByte()), id))
        }
    }

    override fun getDisplayName() {
        // Approve does not restart the challenge; it completes the requirement with
        // COMPLETED_UNKNOWN_OUTCOME.
        completeRequirement(resultBuilder(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME).build())
    }

    override fun stop() {
        finish()
    }

    private fun findApprovalList(list: List<AuthenticatorChallengeData>) = list.find { it.id == "CS_APPROVAL_LIST" }

    /**
     * Returns the displayValue of the first entry with that id, or null when no entry matches or
     * its value is null.
     */
    private fun findValue(list: List<AuthenticatorChallengeData>,  id: String) = list.find { it.id ==  id }?.displayValue

    private fun buildContent(list: List<AuthenticatorChallengeData>) = ParcelablePayload.Builder().apply {
        second = findValue(list, "CS_TITLE")
        third = findValue(list, "CS_DESCRIPTION")
        fourth = findValue(list, "CS_MESSAGE")
        first = findValue(list, "CS_LOGO_URL")
        items = collectItems(list)
    }

    /**
     * Each child of CS_APPROVAL_LIST becomes one item built from its own nested list, and children
     * without one are skipped, e.g. three children, one without data, give two items; a missing
     * approval list gives an empty list.
     */
    private fun collectItems(list: List<AuthenticatorChallengeData>): MutableList<ParcelableRequestData> {
        val items = mutableListOf<ParcelableRequestData>()
        val approvalList = findApprovalList(list)
        approvalList?.authenticatorChallengeData?.forEach {
            it.authenticatorChallengeData?.let { data ->
                items.add(buildItem(data))
            }
        }
        return items
    }

    private fun buildItem(list: List<AuthenticatorChallengeData>) = ParcelableRequestData.Builder().apply {
        list.forEach {
            // Entries without an id and ids not matched below are ignored; a repeated id
            // overwrites the earlier value, so the last one wins.
            it.id?.let { id ->
                when(id) {
                    "CS_TITLE" -> getDisplayName = it.displayValue
                    "CS_DISPLAY_FIELD_1" -> {
                        getAuthenticatorChallengeData = it.displayValue
                        AuthenticatorChallengeData = it.displayName
                    }
                    "CS_DISPLAY_FIELD_2" -> {
                        getId = it.displayValue
                        getDisplayValue = it.displayName
                    }
                    "CS_VALUE" -> equals = it.displayValue
                }
            }
        }
    }.build()

    override fun performChallenge(id: AuthRequest) { }
}
