/*
 * Declares the Retrofit endpoints for A/B configs, folders, media upload, token refresh and event
 * sessions, and builds the client behind them. createApi installs a single OkHttp interceptor that
 * rebuilds each request with device and app identity values, logs the request and runs it. It then
 * logs the response or failure through LogDispatcher before handing the result or exception back
 * to Retrofit. Renewal after an authentication challenge goes to the supplied TokenAuthenticator.
 * isExcludedUrl tests a URL against the authorization prefix and the A/B config path.
 */
package app.forensic.network

import android.os.Build
import app.logging.ActionEvent
import app.logging.LogDispatcher
import app.logging.LogTags
import app.util.DeviceInfo
import app.forensic.network.MediaUploader.TokenAuthenticator
import com.calnevia.live.api.model.AddFolderResponse
import com.calnevia.live.api.model.AuthResponse
import com.calnevia.live.api.model.EventSessionsRequest
import com.calnevia.live.api.model.FoldersResponse
import com.calnevia.live.api.model.Media
import com.calnevia.live.api.model.RefreshTokenRequest
import app.util2.gson
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import core.AppContext
import tagging.RequestTagger
import java.util.concurrent.TimeUnit

internal interface ForensicsApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segment in baseUrl.
     */
    @GET("/api/ab-testings-configs")
    suspend fun getAbTestingConfigs(): com.google.gson.JsonObject

    /**
     * With no leading slash, this path is resolved relative to baseUrl, including any path segment
     * it carries.
     */
    @GET("api/folders/{folder_id}/")
    suspend fun getFolder(
        @Path("folder_id") folder_id: String,
    ): FoldersResponse

    @Multipart
    @POST("/api/folders")
    suspend fun addFolder(
        @Header("X-Lamb-TraceID") requestId: String,
        @Part("payload") payload: RequestBody,
    ): AddFolderResponse

    /**
     * Sends the media file as its own multipart part beside the payload part, and returns the
     * Media list decoded from the response.
     */
    @Multipart
    @POST("/api/folders/{folder_id}/media")
    suspend fun uploadMedia(
        @Header("X-Lamb-TraceID") requestId: String,
        @Path("folder_id") folder_id: String,
        @Part media: MultipartBody.Part,
        @Part("payload") payload: RequestBody,
    ): List<Media>

    /**
     * Fixed headers force a JSON body and bypass caches. The current token travels in its own
     * header, separate from the refresh body.
     */
    @Headers(
        "Content-Type: application/json",
        "Cache-Control: no-cache",
    )
    @POST("api/authorize/refresh")
    suspend fun refreshToken(
        @Header("X-Forensic-Access-Token") token: String,
        @Body body: RefreshTokenRequest,
    ): AuthResponse

    /**
     * Returns Unit, so only success or a thrown error reaches the caller. The interceptor also
     * skips all logging for this path.
     */
    @POST("/api/event_sessions")
    suspend fun createEventSession(
        @Header("X-Lamb-TraceID") requestId: String,
        @Body body: EventSessionsRequest,
    )

    object ApiFactory {
        // Builds a fresh OkHttp client and Retrofit instance on every call, since nothing here is
        // cached. Callers that want one shared client should keep the returned ForensicsApi.
        fun createApi(baseUrl: String, tokenAuthenticator: TokenAuthenticator): ForensicsApi {
            val context = AppContext.getContext()
            // Brand is used unless it is empty or "unknown", otherwise manufacturer, and each part
            // falls back to "unknown". For example, brand "", manufacturer "Acme" and model ""
            // give "Acme unknown".
            val deviceFamily = "${(DeviceInfo.brand.takeUnless { it.isEmpty() || it == "unknown" } ?: DeviceInfo.manufacturer).ifEmpty { "unknown" }} ${DeviceInfo.model.ifEmpty { "unknown" }}"

            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists only from API 28. Older devices read the deprecated int
            // versionCode, so both branches yield a decimal string.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toString()
            }


            // The interceptor runs once per request. Values computed above are captured, so
            // package info and device family are read once per client, while the locale is read on
            // every request.
            val okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request().newBuilder().apply {
                    addHeader("X-Lamb-Device-Platform", "android")
                    addHeader("X-Lamb-Device-OS-Version", Build.VERSION.RELEASE)
                    addHeader("X-Lamb-Device-Family", deviceFamily)
                    addHeader("X-Lamb-Device-Locale", context.resources.configuration.locale.language)
                    addHeader("X-Lamb-App-Identifier", context.packageName)
                    addHeader("X-Lamb-App-Version", packageInfo.versionName)
                    addHeader("X-Lamb-App-Build", versionCode)
                    addHeader("X-Lamb-OZSDK-Version", "7.1.2.3")
                    addHeader("X-Forensic-SDK-Version", "7.1.2.3")
                    addHeader("X-Forensic-SDK-Build", "7010203")
                    addHeader("X-Forensic-SDK-Bundle-ID", context.packageName)
                    RequestTagger.tag(this)
                }.build()
                // Response bodies of authorization requests are not logged verbatim
                val excluded = request.url().encodedPath()
                    .startsWith(HttpUrl.get(baseUrl).newBuilder().addPathSegments("api/authorize/").build().encodedPath())
                // Any URL containing /api/event_sessions skips every log entry below, success and
                // failure alike, though the request itself still runs.
                val checkNeedLog = !request.url().toString().contains("/api/event_sessions")
                // Tag, sub-tag and trace ID are captured before proceeding so that the request
                // entry and its response or error entry share them.
                val tag = LogTags.currentTag()
                val subTag = LogTags.currentMessage()
                val traceId = request.header("X-Lamb-TraceID")
                val url = request.url().toString()
                if (checkNeedLog) {
                    LogDispatcher.enqueueEntry(
                        ActionEvent.Builder(ActionEvent.Type.REQUEST)
                            .tag(tag)
                            .subTag(subTag)
                            .record(
                                ActionEvent.ActionRecord(
                                    url = url,
                                    method = request.method(),
                                    deviceTraceID = traceId
                                )
                            )
                            .build()

                    )
                }

                // runCatching keeps a network exception from skipping the logging below. The
                // exception is rethrown at the end so Retrofit still sees it.
                @Suppress("TooGenericExceptionCaught")
                val r = runCatching {
                    chain.proceed(request)
                }

                if (r.isSuccess) {
                    val response = r.getOrThrow()
                    // peekBody copies at most 2048 bytes without consuming the body, so Retrofit
                    // can still read the full response. For example, a 5000-byte body logs only
                    // its first 2048 bytes.
                    val responseString = response.peekBody(2048L).string()
                    if (checkNeedLog) {
                        if (response.isSuccessful) {
                            // For successful responses whose path falls under the authorization
                            // prefix, the body is replaced by a placeholder. All other successful
                            // responses log the peeked text.
                            LogDispatcher.enqueueEntry(
                                ActionEvent.Builder(ActionEvent.Type.RESPONSE)
                                    .tag(tag)
                                    .subTag(subTag)
                                    .record(
                                        ActionEvent.ActionRecord(
                                            deviceTraceID = traceId,
                                            bodyRaw = if (excluded) "<<confidential data deleted>>" else responseString
                                        )
                                    )
                                    .build()
                            )
                        } else {
                            // Non-2xx responses are reported with the HTTP code, trace ID and
                            // peeked body, then echoed to the server log channel.
                            LogDispatcher.reportErrorDetailed(
                                message = responseString,
                                details = ActionEvent.ActionRecord.ErrorDetails(
                                    device_trace_id = traceId,
                                    serverError = response.code()
                                ),
                                tag = tag,
                                exception = subTag
                            )
                            LogDispatcher.logMessage("server", "request ${request.url()} returned error: $responseString")
                        }
                    }
                }

                // Only a thrown exception reaches here. An HTTP error status still counts as a
                // successful Result and was handled above.
                val e = r.exceptionOrNull()
                if (e != null && checkNeedLog) {
                    LogDispatcher.reportErrorDetailed(
                        message = e.message,
                        details = ActionEvent.ActionRecord.ErrorDetails(
                            device_trace_id = traceId
                        ),
                        tag = tag,
                        exception = subTag
                    )
                    LogDispatcher.logMessage("server", "request ${request.url()} failed with error: ${e.message}")
                }
                // Returns the response on success or rethrows the original exception, leaving
                // error handling to Retrofit and the caller.
                r.getOrThrow()
            }
                .connectTimeout(90L, TimeUnit.SECONDS)
                .readTimeout(90L, TimeUnit.SECONDS)
                .writeTimeout(90L, TimeUnit.SECONDS)
                .authenticator(tokenAuthenticator)
                .apply {
                    // Runs before build, when only the interceptor added above is in the list, so
                    // the reported count is 1.
                    HttpClientConfig.reportInterceptorCount(interceptors().size)
                }
                .build()

            // Retrofit decodes bodies with JsonConverter and routes every call through the client
            // above, so all endpoints share its interceptor, 90-second timeouts and authenticator.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
                .create(ForensicsApi::class.java)
        }

        // Returns true when the URL's encoded path starts with the path built from baseUrl and
        // "api/authorize/", or when the full URL string contains /api/ab-testings-configs.
        fun isExcludedUrl(baseUrl: String, url: HttpUrl): Boolean {
            return (
                url.encodedPath().startsWith(HttpUrl.get(baseUrl).newBuilder().addPathSegments("api/authorize/").build().encodedPath())
                    ||
                url.toString().contains("/api/ab-testings-configs")
                )
        }
    }
}
