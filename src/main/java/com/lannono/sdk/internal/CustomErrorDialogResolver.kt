package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.ui.common.view.CustomErrorDialogFragment
import com.lannono.sdk.authentication.ui.common.view.ExposedCallsignError

/**
 * Maps any [CallsignError] to an [ExposedCallsignError] and finds a [CustomErrorDialogFragment] that
 * handles this error.
 */
class CustomErrorDialogResolver {

    var customErrorDialogFragments: List<CustomErrorDialogFragment>? = null

    companion object {
        private val TAG = CustomErrorDialogResolver::class.java.simpleName
    }

    /**
     * Finds matching [CustomErrorDialogFragment] for the given [CallsignError].
     *
     * @param callsignError as an internal error code.
     * @return the custom dialog fragment that handles this error, or null if no match exists.
     */
    fun findDialogFragment(callsignError: CallsignError): CustomErrorDialogFragment? {
        var bestMatchDialogFragment: CustomErrorDialogFragment? = null
        // Maps CallsignError to the relevant ExposedCallsignError.
        val callsignExposedError: ExposedCallsignError? = when (callsignError) {
            CallsignError.NETWORK_ERROR -> ExposedCallsignError.NETWORK_ERROR
            CallsignError.PIN_INVALID -> ExposedCallsignError.PIN_INVALID
            CallsignError.PIN_CONSECUTIVE_DIGITS -> ExposedCallsignError.PIN_CONSECUTIVE_DIGITS
            CallsignError.PIN_IDENTICAL_DIGITS -> ExposedCallsignError.PIN_IDENTICAL_DIGITS
            CallsignError.PIN_NON_MATCHING -> ExposedCallsignError.PIN_NON_MATCHING
            CallsignError.SECURITY_CODE_INVALID -> ExposedCallsignError.SECURITY_CODE_INVALID
            CallsignError.PATTERN_INVALID -> ExposedCallsignError.PATTERN_INVALID
            CallsignError.PATTERN_MISMATCH -> ExposedCallsignError.PATTERN_MISMATCH
            else -> null
        }
        if (customErrorDialogFragments != null && callsignExposedError != null) {
            for (fragment in customErrorDialogFragments!!) {
                // A later match replaces an earlier one.
                if (fragment.errorTypeList.contains(callsignExposedError)) bestMatchDialogFragment =
                    if ((bestMatchDialogFragment != null)) {
                        SdkComponents.getInstance().getAuthMetadata()
                        fragment
                    } else {
                        fragment
                    }
            }
        }
        return bestMatchDialogFragment
    }

}
