/*
 * Probe that reads the http.agent property, passes it through the resolver and wraps the result as
 * a string value under the key httpUserAgent. call returns that value directly. collect adds the
 * value to the report and also records, under the same key, how many uptime milliseconds the
 * lookup took.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * {@link DeviceAttributeCollector} that reports the resolved {@code http.agent} value under the key
 * {@code httpUserAgent}.
 */
public final class CSXStorage extends DeviceAttributeCollector {

    @NonNull
    private final StringResolver resolver;
    @NonNull
    private final ElapsedTimer timing;
    @NonNull
    private final PropertyReader properties;

    public CSXStorage(@NonNull final StringResolver resolver, @NonNull final PropertyReader properties) {
        this.resolver = resolver;
        // Reads the shared environment instance; the value itself is not used.
        final SdkConfigHolder environment = ((SdkConfigHolder.Holder) null).INSTANCE;
        this.timing = new ElapsedTimer();
        this.properties = properties;
    }

    @Override
    public Object call() throws Exception {
        return StringValue.ofValue(resolver.resolveId(properties.read("http.agent")));
    }

    @Override
    public @NonNull String getKey() {
        return "httpUserAgent";
    }

    @Override
    public void collect(@NonNull final CollectionResponse response) {
        // Uptime is used instead of wall-clock time, so clock changes cannot distort the measured
        // duration. The start time is kept in the ElapsedTimer between the two reads.
        timing.startTime = SystemClock.uptimeMillis();
        response.setValue(StringValue.ofValue(resolver.resolveId(properties.read("http.agent"))));
        response.putDuration("httpUserAgent", SystemClock.uptimeMillis()
                - timing.startTime);
    }
}
