/*
 * Turns an event's payload into the form a Transport sends (see TransportFactory.newTransport).
 */
package event.transport;

public interface e_2<T, R> {
    R apply(T payload);
}
