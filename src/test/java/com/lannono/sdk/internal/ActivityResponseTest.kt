package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** An HTTP failure made into the SDK's error from the server's error body. */
@RunWith(RobolectricTestRunner::class)
class ActivityResponseTest {

    @Test
    fun anEmptyErrorBodyBecomesAServerError() {
        val error = ActivityResponse.mapThrowable(HttpException(Response.error<Any>(500, ResponseBody.create(null, ""))))

        assertEquals(CallsignError.SERVER_ERROR, (error as SdkException).getMechanismError())
    }
}
