/*
 * Checks how the SDK logger reaches logcat under the tag MFSDK, reading its lines back through
 * ShadowLog. A single info call made after two kit initialisations must appear exactly once. Debug
 * lines appear only once the tag is made loggable at DEBUG.
 */
package com.landelio.android.websdk.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.landelio.android.websdk.MFSDKMessagingManager;
import com.landelio.android.websdk.MFSDKMessagingManagerKit;
import com.landelio.android.websdk.MFSDKProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void sdkInitPrintsToLogcatOnceAndDebugOnlyWhereLoggable() throws Exception {
        MFSDKMessagingManager kit = MFSDKMessagingManagerKit.getInstance(RuntimeEnvironment.getApplication(),
                new MFSDKProperties.Builder("http://127.0.0.1").build());
        kit.initWithProperties();
        // A second initialisation must not make later lines print twice.
        kit.initWithProperties();
        // Format arguments are applied, so the stored line reads 3 messages.
        Logger.info("%d messages", 3);
        // The tag is not yet loggable at DEBUG, so this line must be absent.
        Logger.debug("hidden");
        ShadowLog.setLoggable("MFSDK", Log.DEBUG);
        Logger.debug("shown");
        List<String> printed = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MFSDK")) {
            printed.add(item.msg);
        }
        assertEquals(1, Collections.frequency(printed, "3 messages"));
        assertFalse(printed.contains("hidden"));
        assertTrue(printed.contains("shown"));
    }
}
