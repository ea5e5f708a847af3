/*
 * Checks ApiException2's text: with the type prefix, describe joins type, request, code and cause
 * message; with only a code, toString gives just that line.
 */
package app.error

import org.junit.Assert.assertEquals
import org.junit.Test

class ApiException2Test {

    @Test
    fun describesOnlyThePartsPresent() {
        val error = ApiException2(null, RuntimeException("timeout"), 503, "GET /x", ApiException2.ErrorType.API)
        assertEquals("API\n\nGET /x\n\nerror code 503\ntimeout\n", error.describe(withTypePrefix = true))
        assertEquals("error code 404\n", ApiException2(null, null, 404, null, null).toString())
    }
}
