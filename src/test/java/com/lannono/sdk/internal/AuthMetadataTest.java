package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The call tracer names the class that calls it, as the SDK's log lines show it. */
public class AuthMetadataTest {

    @Test
    public void namesTheCallingClass() {
        assertEquals("AuthMetadataTest", AuthMetadata.Companion.callerName());
    }

    @Test
    public void namesAnAnonymousCallerAfterItsEnclosingClass() {
        String[] name = new String[1];
        new Runnable() {
            @Override
            public void run() {
                name[0] = AuthMetadata.Companion.callerName();
            }
        }.run();
        assertEquals("AuthMetadataTest", name[0]);
    }
}
