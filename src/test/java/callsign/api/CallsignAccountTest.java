package callsign.api;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderClient;

import androidx.fragment.app.DialogFragment;

import com.lannono.sdk.initialization.CallsignSdkNotInitializedException;
import com.lannono.sdk.internal.SdkComponents;
import com.lannono.sdk.internal.SdkCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account entry, after the SDK's start (the manifest's CallsignInitProvider). */
@RunWith(RobolectricTestRunner.class)
public class CallsignAccountTest {

    public static class Loader extends DialogFragment {
    }

    @Before
    public void startSdk() {
        try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.bridenix.personalbanking.callsigninitprovider")) {
            assertTrue(client != null);
        }
    }

    /** The account entry hands out the SDK's one controller, the one its service runs on. */
    @Test
    public void getInstanceIsTheSdkController() {
        assertSame(SdkCore.getInstance(), CallsignAccount.getInstance());
    }

    /** The loader class the app gives is the one the SDK shows while it works. */
    @Test
    public void loadingIndicatorIsTheOneTheSdkShows() {
        CallsignAccount.getInstance().setLoadingIndicator(Loader.class);
        assertTrue(SdkComponents.getInstance().getCallsignError().currentDialogFragment() instanceof Loader);
    }

    /** Subscriber and device queries wait for initialisation: each fails as not initialised. */
    @Test
    public void queriesBeforeInitialisationFailAsNotInitialised() {
        CallsignAccount account = CallsignAccount.getInstance();
        account.getSubscriber().test().assertError(CallsignSdkNotInitializedException.class);
        account.getUserDevices().test().assertError(CallsignSdkNotInitializedException.class);
        account.getDevices().test().assertError(CallsignSdkNotInitializedException.class);
    }
}
