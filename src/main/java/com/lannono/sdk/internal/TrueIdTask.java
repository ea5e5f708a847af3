/*
 * Fetches the TrueId result from a StoredIdentifierReader built from the given environment and the
 * registry's auth metadata, under the key trueId. collect adds the result to the collector and
 * also records, under the same key, how long read took. call returns the result without any
 * timing.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public final class TrueIdTask extends DeviceAttributeCollector {
    @NonNull
    private final StoredIdentifierReader request;
    @NonNull
    private final ElapsedTimer timing;

    public TrueIdTask(@NonNull IdentifierStore environment) {
        // Value is not used
        SdkConfigHolder sharedComponent = ((SdkConfigHolder.Holder) null).INSTANCE;
        this.timing = new ElapsedTimer();
        AuthMetadata authMetadata =
                SdkComponents.getInstance().getAuthMetadata();
        this.request = new StoredIdentifierReader(environment, authMetadata);
    }

    @Override
    public Object call() throws Exception {
        return request.read();
    }

    @Override
    @NonNull
    public String getKey() {
        return "trueId";
    }

    @Override
    public void collect(@NonNull CollectionResponse response) {
        // uptimeMillis is monotonic and ignores wall-clock changes, so the difference is a real
        // duration. timing keeps only the latest start time.
        timing.startTime = SystemClock.uptimeMillis();
        response.setValue(request.read());
        response.putDuration(getKey(), SystemClock.uptimeMillis() - timing.startTime);
    }
}
