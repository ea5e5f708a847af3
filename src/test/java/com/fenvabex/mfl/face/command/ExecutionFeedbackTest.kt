/*
 * Checks that the execution-feedback step rejects server responses that are malformed, carry a
 * signature from another payload, name a different image hash, or carry a negative verdict. The
 * SDK's context, public key and expected image hash are set first. Each response then goes through
 * judge, which captures the status and first warning from the completion handler.
 */
package com.fenvabex.mfl.face.command

import androidx.fragment.app.FragmentActivity
import com.fenvabex.mfl.face.SDK
import com.fenvabex.mfl.face.SignedPayloads
import com.fenvabex.mfl.face.model.EFRSDKResponseData
import com.fenvabex.mfl.face.model.FeedbackMessage
import com.fenvabex.mfl.face.model.ProcessStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExecutionFeedbackTest {

    /**
     * Collects the status and then the first warning message of the result handed to the
     * completion handler. Because the list is returned right after execute, it is only filled if
     * execute calls the handler before returning. A null result makes the double-bang throw.
     */
    private fun judge(sdk: SDK, response: String): List<Any> {
        val verdict = mutableListOf<Any>()
        sdk.completionHandler = SDK.CompletionHandler {
            verdict += it!!.bestFaceResult.status
            verdict += it.lastWarningMessage[0]
        }
        sdk.executionFeedback.execute(EFRSDKResponseData(response))
        return verdict
    }

    @Test
    fun responsesAreCheckedForSignatureImageAndVerdict() {
        val sdk = SDK.getInstance()
        sdk.context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val server = SignedPayloads()
        sdk.executionCommand.publicKey = android.util.Base64.encodeToString(server.keys.public.encoded, android.util.Base64.NO_WRAP)
        sdk.executionCommand.imageHash = "aGFzaA=="

        // Expected outcome for a response that is well formed and properly signed but not
        // accepted.
        val failed = listOf(ProcessStatus.FAILED, FeedbackMessage.SPOOFING_DETECTED)
        // Three dot-separated parts that do not form a valid signed token end as a server failure,
        // not as spoofing.
        assertEquals(listOf(ProcessStatus.FAILED, FeedbackMessage.SERVER_FAILURE), judge(sdk, "a.b.c"))
        val signed = server.response("aGFzaA==", true)
        assertEquals(listOf(ProcessStatus.FAILED, FeedbackMessage.SERVER_FAILURE),
            judge(sdk, signed.substringBeforeLast('.') + "." + server.response("x", true).substringAfterLast('.')))
        // A correctly signed response naming a hash other than the one set on executionCommand
        // counts as spoofing rather than a server failure.
        assertEquals(failed, judge(sdk, server.response("b3RoZXI=", true)))
        // Same hash, but with the flag passed as false, also ends as spoofing.
        assertEquals(failed, judge(sdk, server.response("aGFzaA==", false)))
    }
}
