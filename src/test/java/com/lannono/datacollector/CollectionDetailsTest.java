/*
 * Checks CollectionDetails.Builder. Each collect call adds its collector type, in call order. A
 * UserInfo argument fills getUserInfo rather than getUserId. An empty user, session or transaction
 * id ends in IllegalArgumentException.
 */
package com.lannono.datacollector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType;

import java.util.Arrays;

import org.junit.Test;

public class CollectionDetailsTest {

    @Test
    public void buildsRequestedCollectorsForUser() {
        CollectionDetails details = new CollectionDetails.Builder(
                new CollectionDetails.UserInfo("user-1", ""), "session-1", "tx-1")
                .collectCallStatus()
                .collectDeviceInfo()
                .collectLocation()
                .build();
        // When the id comes wrapped in UserInfo, the plain user id stays null and the id is read
        // through getUserInfo instead.
        assertNull(details.getUserId());
        assertEquals("user-1", details.getUserInfo().getUserId());
        assertEquals(Arrays.asList(CollectorType.CALL_STATUS, CollectorType.MOBILE_DEVICE,
                CollectorType.MOBILE_LOCATION), details.getCollectors());
        assertNull(details.getActivityInfo());
    }

    @Test
    public void rejectsMissingIds() {
        // Each lambda covers both the constructor and build(), so the check passes whichever of
        // the two throws.
        assertThrows(IllegalArgumentException.class,
                () -> new CollectionDetails.Builder("", "session-1", "tx-1").build());
        assertThrows(IllegalArgumentException.class,
                () -> new CollectionDetails.Builder("user-1", "", "tx-1").build());
        assertThrows(IllegalArgumentException.class,
                () -> new CollectionDetails.Builder("user-1", "session-1", "").build());
    }
}
