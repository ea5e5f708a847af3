/*
 * Wraps whichever Retrofit response converter comes after it, so that zero-length bodies become
 * null.
 */
package com.lannono.sdk.internal

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class EmptyBodyConverterFactory()  : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // nextResponseBodyConverter skips this factory, so it must be added to Retrofit before the
        // real converter. A body of unknown length (-1) still reaches the delegate.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // An empty body yields null instead of reaching the delegate converter
        return Converter<ResponseBody, Any?> { value: ResponseBody ->
            if (value.contentLength() == 0L) null else delegate.convert(value)
        }
    }

}
