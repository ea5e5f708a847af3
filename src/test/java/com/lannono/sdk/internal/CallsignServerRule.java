package com.lannono.sdk.internal;

import com.lannono.sdk.initialization.Configuration;

import org.junit.rules.ExternalResource;

import callsignserver.CallsignServer;

/**
 * Starts the SDK server's stand-in for a test; this machine trusts its certificate (the trust store
 * is its keystore) and the configuration carries the gateway URL and the certificate's pin.
 */
public class CallsignServerRule extends ExternalResource {
    public CallsignServer server;

    @Override
    protected void before() throws Throwable {
        server = new CallsignServer();
        System.setProperty("javax.net.ssl.trustStore", CallsignServer.KEYSTORE);
        System.setProperty("javax.net.ssl.trustStorePassword", CallsignServer.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public Configuration configuration() {
        return new Configuration.Builder(CallsignServer.ORGANISATION_ID, CallsignServer.SDK_KEY)
                .gatewayUrl(server.getUrl())
                .addTlsPinningHash(server.getPin())
                .build();
    }

    @Override
    protected void after() {
        server.close();
    }
}
