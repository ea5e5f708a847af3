/*
 * Handles a requirement whose user response must consist of digits. Before the response goes to
 * the base handler, each digit is recorded into a DigitInputRecorder for the current session and
 * flushed. If the input is null, empty or contains a non-digit, an INVALID_DATA error event is
 * posted instead. Both the direct path and the transaction path then pass a block that ends the
 * session to g on the returned value.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.CallsignError
import com.lannono.sdk.common.domain.bus.ErrorEvent
import ia.o_2

internal open class SensorTrackerConfigSamplingRate constructor(
    transactionId: PinStore,
    requirementType: RequirementType
) : CollectDeviceInfo(transactionId, requirementType) {

    @JvmField
    var requirementType: RequirementType

    private val inputType: Int

    init {
        this.requirementType = requirementType
        inputType = 1
    }

    protected final override fun fetchResponse(value: String?, input: String?): o_2<String> {
        // Recording runs before the base call, and the base call still runs when the input was
        // rejected and only an error event was posted.
        recordInput(input)
        return super.fetchResponse(value, input)
            .g { onInputHandled(this) }
    }

    protected final override fun fetchResponse(id: AuthRequest, input: String?): o_2<String> {
        recordInput(input)
        return super.fetchResponse(id, input)
            .g { onTransactionInputHandled(this) }
    }

    override fun getDisplayValue(): Int = inputType

    private fun recordInput(input: String?) {
        val sessionId = session.sessionId
        // A new recorder is made on every call, tied to the session id current at that moment.
        val diagnosticData = DigitInputRecorder(
            SdkComponents.getInstance().settings,
            sessionId
        )
        if (input != null && input.isNotEmpty() && isDigitsOnly(input)) {
            // map is used only for its side effect; for "409" it adds 4, 0 and 9 in that order.
            input.toCharArray().map {
                diagnosticData.addDigit(it.digitToInt())
            }
            diagnosticData.tracker.flush()
        } else {
            SdkComponents.getInstance().getOrgDisplayName()
                .post(ErrorEvent.create(
                    CallsignError.INVALID_DATA,
                    "User response was not a String containing digits only."
                )
                )
        }
    }

    companion object {

        private fun isDigitsOnly(value: String): Boolean {
            // Character.isDigit also accepts non-ASCII decimal digits, which digitToInt converts
            // as well. An empty string returns true, but the caller rejects empty input first.
            value.toCharArray().forEach { Character.isDigit(it) || return false }
            return true
        }

        private fun onInputHandled(rate: SensorTrackerConfigSamplingRate) {
            rate.session.end()
        }

        private fun onTransactionInputHandled(rate: SensorTrackerConfigSamplingRate) {
            rate.session.end()
        }
    }
}
