/*
 * A SerializedValue built from a query name and a map is given a result and a label. Its json is
 * then parsed back to check each short key.
 */
package com.lannono.sdk.internal

import com.google.gson.JsonParser
import com.lannono.arocontroller.model.RequirementResultType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A requirement's value as sent: query, the value's own JSON, result and label; nothing else. */
class SerializedValueTest {

    @Test
    fun jsonCarriesQueryValueJsonResultAndLabel() {
        val json = SerializedValue("deviceInfo", mapOf("model" to "Pixel 9"))
            .withResult(RequirementResultType.SUCCESS, "collected")
            .json

        val obj = JsonParser.parseString(json).asJsonObject
        assertEquals("deviceInfo", obj["q"].asString)
        // The value is carried as a JSON string inside c, not as a nested object.
        assertEquals("{\"model\":\"Pixel 9\"}", obj["c"].asString)
        assertEquals("SUCCESS", obj["r"].asString)
        assertEquals("collected", obj["l"].asString)
        assertFalse(obj.has("value"))
    }
}
