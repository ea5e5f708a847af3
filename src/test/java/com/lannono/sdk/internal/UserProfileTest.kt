package com.lannono.sdk.internal

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A profile built from a user's details: formatted name and the primary e-mail and phone. */
class UserProfileTest {

    @Test
    fun detailsBecomeNameAndPrimaryContacts() {
        val profile = UserProfile("ann", "Smith", "Ann", "+971500000000", "ann@example.com")

        assertEquals("Smith", profile.lastName)
        assertEquals("Ann", profile.firstName)
        assertEquals("ann@example.com", profile.primaryEmail)
        assertEquals("+971500000000", profile.primaryPhone)
    }

    @Test
    fun noContactsGiveNoPrimaries() {
        val profile = UserProfile("ann", null, null, null, null)

        assertNull(profile.primaryEmail)
        assertNull(profile.primaryPhone)
        assertEquals("", profile.firstName)
    }

    @Test
    fun aLastNameAloneIsTheWholeFormattedName() {
        val json = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            .toJsonTree(UserProfile("ann", "Smith", null, null, null)).asJsonObject

        assertEquals("Smith", json.getAsJsonObject("name").get("formattedName").asString)
    }
}
