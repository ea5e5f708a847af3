package com.lannono.sdk.internal

import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

/** The OpenID exchange's first step: the transaction id from the server's "id" cookie. */
@RunWith(RobolectricTestRunner::class)
class OpenIdTransactionClientTest {

    @Test
    fun anIdCookieEndingInEqualsSignsIsReturnedWhole() {
        val app = RuntimeEnvironment.getApplication()
        val ui = AuthUiData(0)
        val storage = SecureStorage(app, 0, ui, PendingRequest.of(app), SdkComponents.getInstance().authMetadata)
        val session = SdkComponents.getInstance().createResultType(ui, SdkStateStore(0), storage, NameStore { null })
        val api = object : AuthorizeApi {
            override suspend fun authorize(
                clientId: String, context: String, scope: String, response: String,
                redirect: String, subscriberId: String?, cookie: String?
            ): Response<String> = Response.success("", Headers.of("Set-Cookie", "id=YWJj==; Path=/"))
        }

        val id = runBlocking {
            OpenIdTransactionClient(api, session).fetchTransactionId(OpenIdRequestDetails("client-1"), "https://www.auth.example")
        }

        assertEquals("YWJj==", id)
    }
}
