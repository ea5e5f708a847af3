/*
 * One host lookup run on its own thread (ErrorCallbackWithDetails): the host and the resolver are
 * set before the thread starts; afterwards the addresses, or the resolver's error, are read.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

final class LookupTask implements Runnable {

    volatile String host;

    volatile Dns dns;

    @Nullable
    volatile UnknownHostException error;

    @Nullable
    private volatile List<InetAddress> addresses;

    @Override
    public void run() {
        addresses = null;
        error = null;
        try {
            addresses = dns.lookup(host);
        } catch (UnknownHostException e) {
            error = e;
        }
    }

    @Nullable
    List<InetAddress> getAddresses() {
        return addresses;
    }
}
