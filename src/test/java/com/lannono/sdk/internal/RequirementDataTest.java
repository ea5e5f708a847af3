/*
 * RequirementData, with nested metadata and authenticator data, is written to a Parcel and read
 * back through its CREATOR. The copy must equal the original.
 */
package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData;
import com.lannono.arocontroller.authentication.model.MechanismMode;
import com.lannono.arocontroller.authentication.model.MechanismType;
import com.lannono.arocontroller.model.RequirementMode;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A requirement handed to its screen goes through a parcel and comes back whole, with its authenticator data. */
@RunWith(RobolectricTestRunner.class)
public class RequirementDataTest {

    @Test
    public void parcelRoundTripKeepsTheRequirementAndItsAuthenticator() {
        AuthenticatorRequirementData authenticator = new AuthenticatorRequirementData(MechanismMode.PRIMARY,
                List.of(new AuthenticatorChallengeData("CS_TITLE", "Title", "Approve payment")),
                "pin", MechanismType.PIN, "challenge", 1500L, Collections.singletonMap("k", "v"), null);
        RequirementData data = new RequirementData("r-1",
                new RequirementMetadata("tenant", "user", null, "t-1", "s-1", null, "REPORTING"),
                authenticator, null, RequirementMode.LOCAL, null);
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; rewinding to 0 lets createFromParcel read from
        // the first byte.
        parcel.setDataPosition(0);
        assertEquals(data, RequirementData.CREATOR.createFromParcel(parcel));
        // Recycling hands the parcel back to the platform's pool once the check has passed.
        parcel.recycle();
    }
}
