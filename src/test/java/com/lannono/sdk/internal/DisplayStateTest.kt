/*
 * DisplayState is driven with an SDK proxy, and its results stream is observed to check what each
 * step reports.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.RequirementResultType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.lang.reflect.Proxy

class DisplayStateTest {

    /**
     * Every call made through this proxy returns null, so the tests see only what DisplayState
     * itself emits.
     */
    private val sdk = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(CallsignRxSdk::class.java)
    ) { _, _, _ -> null } as CallsignRxSdk

    @Test
    fun resultsCarryTheStepsValues() {
        val pattern = DisplayState(sdk)
        val results = pattern.results.test()
        pattern.bind(AuthRequest("user-1", EncryptedPayload(null, null, null, emptyList(), null), null, null))

        pattern.onAttemptFailed()
        pattern.stop()

        // Destructuring takes the first two emitted results: the failure from onAttemptFailed,
        // then the cancellation from stop. Fewer than two emissions makes it throw.
        val (failed, cancelled) = results.values()
        assertEquals(RequirementResultType.FAILURE, failed.resultType)
        assertEquals("user-1", failed.id)
        assertEquals(emptyList<Any>(), failed.data)
        assertEquals(RequirementResultType.CANCELLED, cancelled.resultType)
    }

    @Test
    fun requestWithoutTransactionFailsValidation() {
        val pattern = DisplayState(sdk)
        val results = pattern.results.test()

        assertFalse(pattern.isValid(AuthRequest("user-1", null, null, "request-1")))
        val result = results.values().single()
        assertEquals(RequirementResultType.FAILURE, result.resultType)
        assertEquals("ERR_VALIDATION_FAILED", result.reason)
    }
}
