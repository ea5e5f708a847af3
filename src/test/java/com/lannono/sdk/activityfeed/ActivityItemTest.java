/*
 * Round-trips an ActivityItem through an Android Parcel under Robolectric. It checks that all nine
 * constructor values come back, including a null result and the details map.
 */
package com.lannono.sdk.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityItemTest {

    @Test
    public void parcelRoundTripKeepsEveryField() {
        HashMap<String, String> details = new HashMap<>();
        details.put("amount", "10.00");
        // The second argument is null, so the round trip also shows that a missing result is
        // written and read back as null.
        ActivityItem item = new ActivityItem("tx-1", null, 1700000000000L, "org-1", "Bank",
                "PAYMENT", "payments", "https://localhost/logo.png", details);

        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the read position to 0; without it, createFromParcel would start reading after
        // the written data.
        parcel.setDataPosition(0);
        ActivityItem copy = ActivityItem.CREATOR.createFromParcel(parcel);
        // Recycled only after createFromParcel has finished reading from it.
        parcel.recycle();

        assertEquals("tx-1", copy.getTransactionId());
        assertNull(copy.getResult());
        assertEquals(1700000000000L, copy.getCompletedTimestamp());
        assertEquals("org-1", copy.getOrganisationId());
        assertEquals("Bank", copy.getOrganisationDisplayName());
        assertEquals("PAYMENT", copy.getActivityType());
        assertEquals("payments", copy.getService());
        assertEquals("https://localhost/logo.png", copy.getLogoUrl());
        assertEquals(details, copy.getActivityDetails());
    }
}
