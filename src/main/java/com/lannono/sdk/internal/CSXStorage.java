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
 * {@link ProbeTask} that reports the resolved {@code http.agent} value under the key
 * {@code httpUserAgent}.
 */
public final class CSXStorage extends ProbeTask {

    @NonNull
    private final StringResolver resolver;
    @NonNull
    private final TimingHolder timing;
    @NonNull
    private final ValueProvider properties;

    public CSXStorage(@NonNull final StringResolver resolver, @NonNull final ValueProvider properties) {
        this.resolver = resolver;
        // Reads the shared environment instance; the value itself is not used.
        final ProbeEnvironment environment = ((ProbeEnvironment.Holder) null).INSTANCE;
        this.timing = new TimingHolder();
        this.properties = properties;
    }

    @Override
    public Object call() throws Exception {
        return StringValue.of(resolver.resolve(properties.getProperty("http.agent")));
    }

    @Override
    public @NonNull String getKey() {
        return "httpUserAgent";
    }

    @Override
    public void collect(@NonNull final ProbeReport response) {
        // Uptime is used instead of wall-clock time, so clock changes cannot distort the measured
        // duration. The start time is kept in the TimingHolder between the two reads.
        timing.startUptime = SystemClock.uptimeMillis();
        response.valueOf(StringValue.of(resolver.resolve(properties.getProperty("http.agent"))));
        response.putDuration("httpUserAgent", SystemClock.uptimeMillis()
                - timing.startUptime);
    }
}
