/*
 * Sends a transaction request through TransactionApi and turns the raw response body into an
 * Response of the requested type using Gson. The superclass is built with the ResultType passed
 * in. validateResponse, which this class does not define itself, runs on each response before
 * parsing. Parsing errors, checked or not, are rethrown unchanged from inside the parse lambda.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.google.gson.Gson;

import ia.o_2;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public final class TransactionRequester extends CallsignSdkState {

    @NonNull
    private final TransactionApi api;
    @NonNull
    private final Gson gson;

    public TransactionRequester(
            @NonNull TransactionApi api,
            @NonNull Gson gson,
            @NonNull ResultType resultType
    )
    {
        super(resultType);
        this.api = api;
        this.gson = gson;
    }

    /**
     * The cast is to the raw Response type; resultType alone decides what generic content Gson
     * fills in.
     */
    private Response parseResponse(Type resultType, ResponseBody rsp) throws Exception
    {
        return (Response) gson.fromJson(rsp.string(), resultType);
    }

    // Rethrows checked parsing failures unchanged so they can escape the stream callback.
    private Response parseUnchecked(Type resultType, ResponseBody rsp)
    {
        try {
            return parseResponse(resultType, rsp);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to E is erased at runtime, so the original throwable is thrown unchanged, even a
     * checked one; the RuntimeException return type lets callers write throw sneakyThrow(...) so
     * the compiler sees that path end.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E
    {
        throw (E) thrown;
    }

    /**
     * resultType is passed straight to parsing, and nothing checks that it matches
     * Response<TransactionResult>; the raw cast accepts any Response, so a mismatch shows up
     * only when the payload is read.
     */
    public final <T> o_2<Response<TransactionResult>> request(@NonNull Envelope<T> request, @NonNull final Type resultType)
    {
        return api.send(request)
                .B(SchedulerProvider.io())
                .d(this::validateResponse)
                .t(response -> parseUnchecked(resultType, (ResponseBody) response));
    }
}
