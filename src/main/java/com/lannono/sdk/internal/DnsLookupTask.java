/*
 * Resolves a hostname through an OkHttp Dns as a Runnable, leaving the addresses or the
 * UnknownHostException in fields the caller reads after run; run and getAddresses share the task's
 * lock.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

final class DnsLookupTask implements Runnable {

    @NonNull
    private final List<InetAddress> addresses = new ArrayList<>();
    @Nullable
    Dns dns;
    @Nullable
    UnknownHostException exception;
    @Nullable
    String hostname;

    DnsLookupTask() {
    }

    @NonNull
    public final synchronized List<InetAddress> getAddresses() {
        return addresses;
    }

    @Override
    public final synchronized void run() {
        try {
            exception = null;
            if (dns != null) {
                addresses.clear();
                addresses.addAll(dns.lookup(hostname));
            }
        } catch (UnknownHostException e) {
            exception = e;
        }
    }
}
