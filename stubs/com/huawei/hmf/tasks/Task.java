/*
 * Stand-in for Huawei HMS tasks' Task (HMS is not served): the outcome of a location kit call,
 * which tells failure listeners of the exception it ended with, if any.
 */
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final Exception exception;

    // exception: what the call ended with, null when it succeeded.
    public Task(Exception exception) {
        this.exception = exception;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
