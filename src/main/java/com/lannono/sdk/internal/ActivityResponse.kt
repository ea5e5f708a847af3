/*
 * Turns failures from network calls into SDK exceptions. mapThrowable returns every non-HTTP
 * throwable unchanged and sends an HttpException to mapHttpException. That method reads the
 * response's error body once and parses it with Gson into the server's Response envelope. It then returns an
 * SdkException whose error code depends on what the body holds. A body that is unreadable,
 * malformed or absent becomes SERVER_ERROR, with the original HttpException kept as the cause.
 */
package com.lannono.sdk.internal

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class ActivityResponse {
    companion object ErrorMapper {
        @JvmStatic
        fun mapThrowable(throwable: Throwable): Throwable {
            if (throwable is HttpException) {
                return mapHttpException(throwable)
            }
            return throwable
        }

        /**
         * Maps an HTTP error into an SDK error, based on the server error body.
         */
        internal fun mapHttpException(mMsgResult: HttpException): SdkException {

            val mResponse: Response<*>? = mMsgResult.response()
            if (mResponse != null) {
                val mBody: ResponseBody? = mResponse.errorBody()
                if (mBody != null) {
                    val serverErrorResponse: com.lannono.sdk.internal.Response<*>
                    try {
                        // ResponseBody.string() consumes the body stream, so the text is read only
                        // here; a read failure and malformed JSON both end in the catches below.
                        serverErrorResponse = Gson().fromJson(
                            mBody.string(),
                            com.lannono.sdk.internal.Response::class.java
                        ) ?: throw JsonSyntaxException("Empty error body")
                    } catch (mapJsonSyntaxExceptionOrIO: IOException) {
                        val builder = SdkException.Builder(com.lannono.sdk.CallsignError.SERVER_ERROR)
                        builder.cause = mMsgResult
                        builder.displayMessage = mapJsonSyntaxExceptionOrIO.toString()
                        return builder.build()
                    } catch (mapJsonSyntaxExceptionOrIO: JsonSyntaxException) {
                        val builder = SdkException.Builder(com.lannono.sdk.CallsignError.SERVER_ERROR)
                        builder.cause = mMsgResult
                        builder.displayMessage = mapJsonSyntaxExceptionOrIO.toString()
                        return builder.build()
                    }

                    // A validation failure on SigningHash means the application is not registered
                    val mMessage: VerificationStatus? = serverErrorResponse.getResult()
                    // Only a validation failure that lists the SigningHash field becomes
                    // INITIALIZATION_ERROR. The loop returns at the first match, and any other
                    // code or field list falls through to the generic mapping from the error
                    // response.
                    if (mMessage != null && mMessage.getError() == "ERR_VALIDATION_FAILED") {
                        val mFields: Array<String>? = mMessage.getErrorDetails()
                        if (mFields != null) {
                            for (field in mFields) {
                                if (field == "SigningHash") {
                                    val builder = SdkException.Builder(com.lannono.sdk.CallsignError.INITIALIZATION_ERROR)
                                    builder.displayMessage = "Application not registered"
                                    builder.errorCode = "ERR_VALIDATION_FAILED"
                                    return builder.build()
                                }
                            }
                        }
                    }
                    return SdkException.fromResponse(serverErrorResponse)
                }
            }
            // Reached when either the response or its error body is null, so there is nothing to
            // parse.
            val builder = SdkException.Builder(com.lannono.sdk.CallsignError.SERVER_ERROR)
            builder.cause = mMsgResult
            builder.displayMessage = "Empty error body"
            return builder.build()
        }

    }

}
