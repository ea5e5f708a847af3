/*
 * Priority of an Event2, chosen by its static factories.
 */
package event.transport;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
