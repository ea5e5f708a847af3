/*
 * Listens to one Android sensor and turns its readings into timestamped, rounded samples. start()
 * clears readiness, sets SENSOR_STARTED and registers the listener at the configured sampling
 * rate. The first event afterwards marks the sampler ready, moves state to SENSOR_READY and calls
 * the callback once. Later events refresh lastValues, and they add samples only in
 * TRACKING_STARTED, which keeps a bounded window, or TRACKING_STARTED_KEEP_DATA, which is
 * unbounded. No method here sets a tracking state; state is package-visible for that.
 */
package com.lannono.sdk.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.datacollector.behavior.SensorTrackerConfig;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public class SensorSampler implements SensorEventListener {
    @NonNull
    final SensorManager sensorManager;

    @Nullable
    final Sensor sensor;

    @NonNull
    final ArrayDeque<SensorSample> samples = new ArrayDeque<>(100);

    @NonNull
    private final ElapsedTimer clock;

    @NonNull
    private final SensorTrackerConfig config;

    @VisibleForTesting
    private int maxSamples = 20;

    @Nullable
    float[] lastValues;

    @Nullable
    Callback callback;

    @NonNull
    final AtomicBoolean ready = new AtomicBoolean(false);

    State state = State.SENSOR_STOPPED;

    public SensorSampler(
            @NonNull SensorManager manager,
            @Nullable Sensor sensor,
            @NonNull ElapsedTimer clock,
            @NonNull SensorTrackerConfig config) {
        this.sensorManager = manager;
        this.sensor = sensor;
        this.clock = clock;
        this.config = config;
    }

    final void onValues(@NonNull float[] values) {
        // This runs before the state switch, so the first event after start() always leaves state
        // at SENSOR_READY and adds no sample, even if a tracking state was set in between.
        markReady();

        // Set before the state check, so the newest reading is kept in every state, including
        // stopped.
        lastValues = values;

        switch (state) {
            case TRACKING_STARTED:
                this.addSample(false, values);
                break;
            case TRACKING_STARTED_KEEP_DATA:
                this.addSample(true, values);
                break;
        }
    }

    void start() {
        this.ready.set(false);
        this.state = State.SENSOR_STARTED;
        this.sensorManager.registerListener(this, this.sensor, this.config.samplingRate.getSystemValue());
        SdkComponents.getInstance();
        String name = SensorLog.TAG;
    }

    private void markReady() {
        // Fires at most once per start(): ready stays true until start() resets it, and a stopped
        // sampler never becomes ready.
        if (this.ready.get() || this.state == State.SENSOR_STOPPED) return;

        this.state = State.SENSOR_READY;

        ready.set(true);

        // Read once into a local so that the null check and the call use the same callback.
        Callback cb = this.callback;
        if (cb != null) {
            cb.onReady();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        onValues(event.values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // Unless data is kept, only the latest maxSamples samples are retained.
    private void addSample(boolean keepData, @NonNull float[] values) {
        // Example with maxSamples 20: the first 20 readings are appended. The 21st removes the
        // oldest and appends, so the size stays at 20. With keepData the deque grows without
        // limit.
        if (keepData || samples.size() < maxSamples) {
            SensorSample sample = toSample(values);
            this.samples.add(sample);
            return;
        }

        this.samples.removeFirst();

        SensorSample sample = toSample(values);
        this.samples.add(sample);
    }

    @NonNull
    private SensorSample toSample(@NonNull float[] values) {
        final long now = SystemClock.uptimeMillis();
        // Milliseconds of uptime since the session clock's startTime, so time spent in deep sleep
        // is not counted.
        final long timestamp = now - this.clock.startTime;

        // Values are rounded to five decimal places.
        final float x = Math.round(values[0] * 100000f) / 100000f;
        // Example: 0.123456 times 100000 is 12345.6, which rounds to 12346 and gives 0.12346. Only
        // indexes 0 to 2 are read, so the array needs at least three entries.
        final float y = Math.round(values[1] * 100000f) / 100000f;
        final float z = Math.round(values[2] * 100000f) / 100000f;

        return new SensorSample(timestamp, x, y, z);
    }

    /**
     * Only the two TRACKING_STARTED states make onValues store samples. SENSOR_STOPPED also blocks
     * markReady.
     */
    enum State {
        SENSOR_STARTED,
        SENSOR_READY,
        TRACKING_STARTED,
        TRACKING_STARTED_KEEP_DATA,
        TRACKING_STOPPED,
        SENSOR_STOPPED,
    }

    interface Callback {
        void onReady();
    }
}
