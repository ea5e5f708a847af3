/*
 * Runs a two-step OpenID authorization exchange through AuthorizeApi. The first request returns a
 * transaction id in an "id" Set-Cookie header. The second request sends that id back as a cookie
 * and takes the authorization code from the Location redirect. Both requests send the
 * TransactionContext as Base64-encoded JSON, pass the raw response through the inherited handleErrors
 * step before reading headers, and turn any failure into an SdkException. fetchTransactionId must
 * run first, because fetchAuthCode needs the id it returns.
 */
package com.lannono.sdk.internal

import android.util.Base64
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails
import com.lannono.sdk.authentication.domain.model.transactioncontext.context.TransactionContext
import com.google.gson.Gson
import ia.o_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await
import java.net.HttpCookie

internal class OpenIdTransactionClient(
    private val service: AuthorizeApi,
    resultType: ResultType
) : CallsignSdkState(resultType) {

    suspend fun fetchTransactionId(
        details: OpenIdRequestDetails,
        redirectUri: String
    ): String {
        try {
            val response = service.authorize(
                clientId = details.clientId,
                context = encodeTransactionContext(details.transactionContext),
                redirect = redirectUri
            )
            // The response passes through the inherited handleErrors step before any header is read, so
            // a failure there skips parsing and goes to the catch below.
            handleErrors(o_2.s(response)).await()

            // Only the leading "name=value" pair of each Set-Cookie header is considered.
            val authResponse = response.headers().values("Set-Cookie")
                .asSequence()
                .map { header -> header.split(";").map(String::trim).first() }
                .map { fieldAndValue -> fieldAndValue.split("=", limit = 2) }
                .map { split -> HttpCookie(split.first(), split.takeIf { it.size > 1 }?.last()) }
                .firstOrNull { cookie -> cookie.name == "id" }

            // The id cookie must exist and carry a non-empty value: "id=abc; Path=/" yields "abc",
            // "id=" yields "" and "id" alone yields null, and both of those throw; "id=a=b" yields
            // "a=b" because only the first "=" separates name and value.
            return if (authResponse?.value?.isNotEmpty() == true) {
                authResponse.value
            } else {
                throw SdkException.Builder(CallsignError.SERVER_ERROR).apply {
                    operationMessage = "Failed to initiate OIDC transaction."
                }.build()
            }
        } catch (value: CancellationException) {
            throw value
        } catch (value: Throwable) {
            // Every other throwable, including the SdkException built just above, goes through
            // fromThrowable, so callers only ever see its result.
            throw SdkException.fromThrowable(value)
        }
    }

    suspend fun fetchAuthCode(
        details: OpenIdRequestDetails,
        redirectUri: String,
        id: String
    ): String {
        try {
            // This repeats the first request and adds the transaction id from fetchTransactionId
            // as the id cookie.
            val response = service.authorize(
                clientId = details.clientId,
                context = encodeTransactionContext(details.transactionContext),
                redirect = redirectUri,
                cookie = "id=$id"
            )
            handleErrors(o_2.s(response)).await()

            // Only the first Location header is read, and a missing header becomes an empty string
            // below, which cannot match.
            val authResponse = response.headers().values("Location").firstOrNull()

            val authCodeMatch =
                Regex("[?&]code=([^&]+)").find(authResponse.orEmpty())?.groupValues?.firstOrNull()
                    ?.substringAfter("code=")

            // No match, or a match that leaves nothing after "code=", is reported as a server
            // error.
            return if (authCodeMatch.isNullOrEmpty()) {
                throw SdkException.Builder(CallsignError.SERVER_ERROR).apply {
                    operationMessage = "Failed to obtain AuthCode from server."
                }.build()
            } else {
                authCodeMatch
            }
        } catch (value: CancellationException) {
            throw value
        } catch (value: Throwable) {
            throw SdkException.fromThrowable(value)
        }
    }

    companion object {
        /**
         * Serializes the context with the registry's Gson, then encodes its bytes with '-' and '_'
         * in place of '+' and '/', with no line breaks and no trailing '=', so the result can go
         * into a URL as is.
         */
        private fun encodeTransactionContext(transactionContext: TransactionContext): String {
            // Shared instances are resolved through the SDK component registry.
            SdkComponents.getInstance()
            val gson = SdkComponents.dispatch(
                arrayOf<Any?>(),
                925015196,
                -925015181,
                System.currentTimeMillis().toInt()
            ) as Gson
            val json = gson.toJson(transactionContext)
            SdkComponents.getInstance()
            SdkComponents.dispatch(
                arrayOf<Any?>(),
                -375323569,
                375323586,
                System.currentTimeMillis().toInt()
            ) as deleteLastPinDigit
            return String(
                Base64.encode(
                    json.toByteArray(),
                    Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                )
            )
        }
    }
}
