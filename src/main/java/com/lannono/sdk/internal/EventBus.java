/*
 * The SDK's event bus (the locator's orgDisplayName): events posted are handed to every observer of
 * their class, and the last one posted is kept until a screen clears it to NO_EVENT.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class EventBus {

    /** The value of lastEvent when no event is pending. */
    public static final Object NO_EVENT = new Object();

    @NonNull
    private final Subject<Object> events = PublishSubject.create().toSerialized();

    @NonNull
    public volatile Object lastEvent = NO_EVENT;

    public void post(@NonNull Object event) {
        lastEvent = event;
        events.onNext(event);
    }

    @NonNull
    public <T> ia.k_2<T> observe(@NonNull Class<T> eventClass) {
        return ia.k_2.from(events.ofType(eventClass));
    }
}
