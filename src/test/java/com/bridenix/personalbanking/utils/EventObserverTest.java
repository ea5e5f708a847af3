/*
 * Shows that EventObserver passes an Event's content to its handler only the first time that Event
 * instance is observed. A second onChanged with the same instance is skipped, while a new Event
 * gets through.
 */
package com.bridenix.personalbanking.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import kotlin.Unit;

public class EventObserverTest {

    @Test
    public void eachEventReachesItsObserverOnce() {
        List<String> seen = new ArrayList<>();
        EventObserver<String> observer = new EventObserver<>(content -> {
            seen.add(content);
            // The handler is a Kotlin function type, so from Java it has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        Event<String> expired = new Event<>("offer expired");
        observer.onChanged(expired);
        observer.onChanged(expired);
        observer.onChanged(new Event<>("connection failed"));
        assertEquals(List.of("offer expired", "connection failed"), seen);
    }
}
