/*
 * Checks Configuration.Builder. The gateway URL becomes the endpoint with a trailing slash added,
 * pin length and call timeout fall back to their defaults, and a set optional flag reads back. Bad
 * input throws IllegalArgumentException, and build() fails while no gateway URL is set.
 */
package com.lannono.sdk.initialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {
    /**
     * 64 hex characters in mixed case, accepted as a pin hash where "not-a-hash" is rejected.
     */
    private static final String HASH = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789ABCDEF";

    @Test
    public void buildsConfigurationWithNormalisedEndpointAndDefaults() {
        Configuration c = new Configuration.Builder("org", "key")
                .gatewayUrl("https://127.0.0.1:8443/api")
                .addTlsPinningHash(HASH)
                .optionalFlags(Configuration.FLAG_INCLUDE_USER_ID_IN_RESULTS)
                .build();
        assertEquals("https://127.0.0.1:8443/api/", c.getEndpoint());
        assertEquals(Configuration.DEFAULT_PIN_LENGTH, c.getPinLength());
        assertEquals(Configuration.DEFAULT_CALL_TIMEOUT, c.getCallTimeout());
        // The flag passed to optionalFlags reads back as 1.
        assertEquals(1, c.getIncludeUserIdInResultsFlag());
    }

    @Test
    public void rejectsInvalidValues() {
        assertThrows(IllegalArgumentException.class, () -> new Configuration.Builder("", "key"));
        Configuration.Builder b = new Configuration.Builder("org", "key");
        assertThrows(IllegalArgumentException.class, () -> b.addTlsPinningHash("not-a-hash"));
        assertThrows(IllegalArgumentException.class, () -> b.pinLength(7));
        assertThrows(IllegalArgumentException.class, () -> b.gatewayUrl("not a url"));
        // Four copies of one valid hash in a single call are rejected, whether for the count or
        // for the repetition.
        assertThrows(IllegalArgumentException.class,
                () -> b.addTlsPinningHashes(Arrays.asList(HASH, HASH, HASH, HASH)));
        // no endpoint yet
        assertThrows(IllegalArgumentException.class, () -> b.addTlsPinningHash(HASH).build());
    }
}
