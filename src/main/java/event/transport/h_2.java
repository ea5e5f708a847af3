/*
 * Callback of Transport.sendTransformed: told when the event is scheduled, with the error or null.
 */
package event.transport;

public interface h_2 {
    void onSchedule(Exception error);
}
