/*
 * Fetches the TrueId result from a TrueIdRequest built from the given environment and the
 * registry's auth metadata, under the key trueId. collect adds the result to the collector and
 * also records, under the same key, how long getResult took. call returns the result without any
 * timing.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public final class TrueIdTask extends ResultTask {
    @NonNull
    private final TrueIdRequest request;
    @NonNull
    private final TimingHolder timing;

    public TrueIdTask(@NonNull ApiEnvironment environment) {
        // Value is not used
        SharedComponent sharedComponent = ((SharedComponent.Holder) null).INSTANCE;
        this.timing = new TimingHolder();
        AuthMetadata authMetadata =
                SdkComponents.getInstance().getAuthMetadata();
        this.request = new TrueIdRequest(environment, authMetadata);
    }

    @Override
    public Object call() throws Exception {
        return request.getResult();
    }

    @Override
    @NonNull
    public String getKey() {
        return "trueId";
    }

    @Override
    public void collect(@NonNull ResultCollector response) {
        // uptimeMillis is monotonic and ignores wall-clock changes, so the difference is a real
        // duration. timing keeps only the latest start time.
        timing.startTimeMs = SystemClock.uptimeMillis();
        response.addTrueId(request.getResult());
        response.addTiming(getKey(), SystemClock.uptimeMillis() - timing.startTimeMs);
    }
}
