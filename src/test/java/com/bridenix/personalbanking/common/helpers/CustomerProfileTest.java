/*
 * Covers CommonUtils helpers that read customer state. The product, minor and joint-account checks
 * read the UserDetails held in AppCache. A device id must stay the same across calls once
 * preferences are initialised. Cooling-time text is built from a count of minutes.
 */
package com.bridenix.personalbanking.common.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bridenix.personalbanking.models.customer.UserDetails;
import com.bridenix.personalbanking.models.enums.ProductTypes;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomerProfileTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * AppCache is static, so user details set in one test would otherwise still be there in the
     * next.
     */
    @After
    public void clear() {
        AppCache.clear();
    }

    @Test
    public void customerChecksReadTheSignedInCustomersDetails() {
        // With no user details cached yet, hasProduct answers false instead of failing.
        assertFalse(CommonUtils.hasProduct(ProductTypes.CARD.name()));
        UserDetails details = new UserDetails();
        details.minor = true;
        details.productTypes = List.of(ProductTypes.ACCOUNT.name());
        AppCache.setUserDetails(details);
        assertTrue(CommonUtils.isMinorCustomer());
        assertFalse(CommonUtils.isJointAccountCustomer());
        assertTrue(CommonUtils.hasProduct(ProductTypes.ACCOUNT.name()));
        assertFalse(CommonUtils.hasProduct(ProductTypes.CARD.name()));
    }

    @Test
    public void deviceIdIsMadeOnceForTheInstall() {
        FABSharedPref.init(context);
        String deviceId = CommonUtils.getDeviceId();
        // The test fixes the id at 36 characters and requires the second call to return the same
        // string, so the id must be kept after it is first created.
        assertEquals(36, deviceId.length());
        assertEquals(deviceId, CommonUtils.getDeviceId());
    }

    @Test
    public void coolingTimeReadsInHoursAndMinutes() {
        // Minutes split into hours and a remainder: 150 gives 2 hours and 30 minutes, 60 gives
        // exactly 1 hour with no minute part, and each unit word is singular or plural to match
        // its count.
        assertEquals("45 minutes", CommonUtils.getCoolingTime(context, 45));
        assertEquals("1 hour", CommonUtils.getCoolingTime(context, 60));
        assertEquals("2 hours 30 minutes", CommonUtils.getCoolingTime(context, 150));
    }
}
