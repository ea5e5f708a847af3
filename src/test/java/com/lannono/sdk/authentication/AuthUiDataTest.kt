package com.lannono.sdk.authentication

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData
import com.lannono.sdk.authentication.ui.common.presentation.HideButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthUiDataTest {

    @Test
    fun fromChallengeDataReadsTheScreenValuesAndHiddenButtons() {
        val data = AuthUiData.fromChallengeData(
            listOf(
                AuthenticatorChallengeData(AuthenticatorChallengeData.TITLE, null, "Pay"),
                AuthenticatorChallengeData(AuthenticatorChallengeData.MESSAGE, null, "Swipe to approve"),
                AuthenticatorChallengeData(AuthenticatorChallengeData.LOGO_URL, null, "data:image/png;base64,AA"),
                AuthenticatorChallengeData(AuthenticatorChallengeData.HIDE_BUTTON_LIST, null, "reject, unknown")
            ),
            RequirementType.BIND
        )
        assertEquals("Pay", data.title)
        assertEquals("Swipe to approve", data.message)
        assertEquals("data:image/png;base64,AA", data.image)
        assertEquals(listOf(HideButton.REJECT), data.buttonsToHide)
        assertEquals(null, data.description)
    }

    @Test
    fun genericChallengeDataKeepsEveryEntryAfterTheFirstAsAChild() {
        val data = GenericChallengeData.fromChallengeData(
            listOf(
                AuthenticatorChallengeData(AuthenticatorChallengeData.TITLE, null, "Pay"),
                AuthenticatorChallengeData(AuthenticatorChallengeData.MESSAGE, null, "Swipe to approve"),
                AuthenticatorChallengeData(AuthenticatorChallengeData.LOGO_URL, null, "data:image/png;base64,AA")
            )
        )!!
        assertEquals("Pay", data.displayValue)
        assertEquals(listOf("Swipe to approve", "data:image/png;base64,AA"), data.genericChallengeData!!.map { it.displayValue })
    }
}
