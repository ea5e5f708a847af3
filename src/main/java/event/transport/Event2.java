/*
 * Abstract event whose static factories each build an EventValue with a null code, differing only
 * in d_2 priority; a null payload throws from the EventValue constructor.
 */
package event.transport;

import androidx.annotation.Nullable;

import event.transport.d_2;

public abstract class Event2 {
    public static Event2 withDefaultPriority(Object payload) {
        return new EventValue(null, payload, d_2.DEFAULT);
    }

    public static Event2 withVeryLowPriority(Object payload) {
        return new EventValue(null, payload, d_2.VERY_LOW);
    }

    public static Event2 withHighestPriority(Object payload) {
        return new EventValue(null, payload, d_2.HIGHEST);
    }

    @Nullable
    public abstract Integer getCode();

    public abstract Object getPayload();

    public abstract d_2 getPriority();
}
