/*
 * Bundles a callback, a BehaviorTracker and a TextHelper that it creates itself, and registers as
 * a lifecycle observer. Callback lists the events the collector reports: start in three forms,
 * messages, errors, results, completion, and enabling the control UI.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

public final class DataCollector implements LifecycleObserver {

    @NonNull
    public final Callback callback;
    @NonNull
    public final TextHelper collector;
    @NonNull
    public final BehaviorTracker behaviorTracker;

    public DataCollector(@NonNull Callback callback, @NonNull BehaviorTracker behaviorTracker) {
        this.callback = callback;
        this.behaviorTracker = behaviorTracker;
        this.collector = new TextHelper();
    }

    /**
     * onStarted is overloaded on its parameter list, so an implementer must handle the boolean,
     * String and no-argument forms separately.
     */
    public interface Callback {
        void onStarted(boolean isCollecting);

        void onStarted(String result);

        void onStarted();

        void onMessage(String message);

        void onError(@Nullable String message);

        void onResult(@Nullable String result);

        void onComplete(@Nullable String result);

        void setControlUiEnabled(boolean isEnabled);
    }
}
