package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData;
import com.lannono.arocontroller.authentication.model.MechanismMode;
import com.lannono.arocontroller.authentication.model.MechanismType;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An authenticator requirement handed to its screen goes through a parcel and comes back whole. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorRequirementDataTest {

    @Test
    public void parcelRoundTripKeepsEveryField() {
        AuthenticatorRequirementData data = new AuthenticatorRequirementData(MechanismMode.PRIMARY,
                List.of(new AuthenticatorChallengeData("CS_TITLE", "Title", "Approve payment")),
                "pin", MechanismType.PIN, "challenge", 1500L, Collections.singletonMap("k", "v"), null);
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(data, AuthenticatorRequirementData.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
