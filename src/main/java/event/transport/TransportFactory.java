/*
 * Builds a Transport from a string, class, Encoding and e_2.
 */
package event.transport;

import event.transport.e_2;

public interface TransportFactory {
    Transport newTransport(String string, Class clazz, Encoding encoding, e_2 transformer);
}
