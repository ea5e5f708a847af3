package callsign.api;

import static org.junit.Assert.assertSame;

import com.lannono.sdk.internal.SdkCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallsignAccountTest {

    /** The account entry hands out the SDK's one controller, the one its service runs on. */
    @Test
    public void getInstanceIsTheSdkController() {
        assertSame(SdkCore.getInstance(), CallsignAccount.getInstance());
        assertSame(CallsignAccount.getInstance(), CallsignAccount.getInstance());
    }
}
