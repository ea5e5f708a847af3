/*
 * Wraps each Retrofit call whose method carries FromAroAuthMetadata in a started event and a
 * completed event for that annotation's value. Requests without an Invocation tag or the
 * annotation pass through untouched.
 */
package com.lannono.sdk.internal

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Custom OkHttpClient interceptor that tracks when an annotated API call is started
 * and when it is done executing.
 */
internal class ApiTrackingInterceptor: Interceptor {
    /**
     * Runs before the tracker initializer below, because Kotlin runs initializers in declaration
     * order.
     */
    init {
        SdkComponents.getInstance()
    }

    private val tracker: PendingRequest =
        PendingRequest.instance

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val invocation = request.tag(Invocation::class.java) ?: return chain.proceed(request)

        val annotation = invocation.method().getAnnotation(AuthCode::class.java)

        // A missing annotation maps to -1, so an annotation whose value is -1 also skips tracking.
        val uiId = annotation?.value ?: -1

        if (uiId == -1) {
            return chain.proceed(request)
        }

        tracker.addItem(
            BehaviorEvent(
                uiId,
                "Api call started"
            )
        )
        // If proceed throws, the exception propagates and no completed event is tracked.
        val response = chain.proceed(request)

        tracker.addItem(
            BehaviorEvent(
                uiId,
                "Api call completed"
            )
        )

        return response
    }
}
