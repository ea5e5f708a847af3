/*
 * Resolves a host by running a LookupTask on a new thread with the system resolver and waiting for
 * it. Each call writes host and dns into the same task instance before starting the thread, then
 * reads the result or error from that task.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * {@link Dns} that resolves hosts with {@link Dns#SYSTEM} on a separate thread.
 */
final class ErrorCallbackWithDetails implements Dns {

    private final LookupTask task;

    private final int timeout;

    /* default */ ErrorCallbackWithDetails(LookupTask task) {
        this.task = task;
        this.timeout = 0;
    }

    @Override
    public synchronized @NonNull List<InetAddress> lookup(@NonNull String host)
            throws UnknownHostException {
        task.host = host;
        task.dns = Dns.SYSTEM;
        final Thread probeThread = new Thread(task);
        probeThread.start();

        List<InetAddress> addresses = null;
        try {
            // A timeout of zero makes join wait until the lookup thread ends.
            probeThread.join(timeout);
            addresses = task.getAddresses();
        } catch (InterruptedException ex) {
            // The SDK's call tracer is looked up first, then the interrupt flag is restored;
            // addresses stay null, so an exception is thrown below.
            SdkComponents.getInstance().getAuthMetadata();
            Thread.currentThread().interrupt();
        }

        // Null addresses rethrow the task's own UnknownHostException when it recorded one;
        // otherwise a new exception naming the host is thrown.
        if (addresses == null) {
            UnknownHostException unknownHostException = task.error;
            if (unknownHostException == null) {
                String errorMessage = "Timed out while trying to resolve host \"" + host + "\"";
                unknownHostException = new UnknownHostException(errorMessage);
            }

            throw unknownHostException;
        }
        return addresses;
    }
}
