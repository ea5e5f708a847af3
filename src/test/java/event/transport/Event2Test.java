/*
 * Event2's factories set the priority they are named for and leave the code null. Events built by
 * the same factory from equal payloads are equal and share a hash code, a different priority
 * breaks equality, and a null payload throws NullPointerException.
 */
package event.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Event2Test {

    @Test
    public void factoriesBuildEventsEqualByValue() {
        Event2 event = Event2.withHighestPriority("payload");
        assertEquals(d_2.HIGHEST, event.getPriority());
        assertNull(event.getCode());
        assertEquals(Event2.withHighestPriority("payload"), event);
        assertEquals(Event2.withHighestPriority("payload").hashCode(), event.hashCode());
        assertNotEquals(Event2.withDefaultPriority("payload"), event);
        assertEquals(d_2.VERY_LOW, Event2.withVeryLowPriority("payload").getPriority());
    }

    @Test(expected = NullPointerException.class)
    public void aNullPayloadIsRefused() {
        Event2.withDefaultPriority(null);
    }
}
