/*
 * Sends Event2 values; sendTransformed also passes an h_2 callback.
 */
package event.transport;

import event.transport.h_2;

public interface Transport {
    void send(Event2 evt);

    void sendTransformed(Event2 evt, h_2 callback);
}
