/*
 * Tests the base SDK activity's Flutter engine set-up and its method channel through Journey, a
 * minimal subclass. Journey names the Dart entry point, records the engine it is handed and
 * answers every call forwarded to it. Each test builds the activity with Robolectric, then feeds a
 * MethodCall into the engine's Dart executor on the com.bridenix.zimperium channel as if Dart had
 * sent it, and collects any reply in a one-element array.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZimperiumBaseSdkActvityTest {

    /** The subclass part a Zimperium-hosted journey supplies. */
    public static class Journey extends ZimperiumBaseSdkActvity {
        /**
         * Set by onFlutterEngineInitialized, so a test can check that the engine passed to the
         * subclass is the one the activity holds.
         */
        FlutterEngine initialized;

        @Override
        public String getBaseSdkId() {
            return "zimperium_sdk";
        }

        @Override
        public void onFlutterEngineInitialized(FlutterEngine flutterEngine) {
            initialized = flutterEngine;
        }

        @Override
        public void setBaseMethodCallHandler(MethodCall call, MethodChannel.Result result) {
            // Replies with the method name so a test can tell the call reached the subclass.
            result.success("handled " + call.method);
        }
    }

    @Before
    public void preferences() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
    }

    private static Object[] callFromDart(FlutterEngine engine, String method, Object arguments) {
        // Starts with a marker so a test can tell a call that got no reply from one answered with
        // null. The array lets the lambda overwrite the marker.
        Object[] reply = {"no reply"};
        engine.getDartExecutor().handleMessageFromDart("com.bridenix.zimperium",
                new MethodCall(method, arguments), r -> reply[0] = r);
        return reply;
    }

    @Test
    public void engineRunsTheSdkAndItsChannelReachesTheSubclass() {
        Journey activity = Robolectric.buildActivity(Journey.class).setup().get();
        FlutterEngine engine = activity.getFlutterEngineObj();
        assertSame(engine, activity.getFlutterEngine());
        assertSame(engine, activity.initialized);
        // The Dart entry point equals getBaseSdkId's value, so the engine runs the SDK's own Dart
        // function.
        assertEquals("zimperium_sdk", engine.getDartExecutor().getDartEntrypoint().dartEntrypointFunctionName);
        assertEquals("en", activity.getLocaleLanguageTag());

        Object[] reply = callFromDart(engine, "getConfigData", null);
        // The subclass's success value arrives wrapped in a single-element list.
        assertEquals(Collections.singletonList("handled getConfigData"), reply[0]);
        assertTrue(activity.getChannelResult() != null);
    }

    @Test
    public void appDynamicsDataFromFlutterIsTrackedAndNotForwarded() {
        Journey activity = Robolectric.buildActivity(Journey.class).setup().get();
        Object[] reply = callFromDart(activity.getFlutterEngineObj(), "appDDataFromFlutter",
                Collections.singletonMap("appDData", "{\"url\":\"https://127.0.0.1/pbapp/accounts\",\"statusCode\":200}"));
        // The marker is unchanged, so this method got no reply and never reached
        // setBaseMethodCallHandler. Instead it is logged under the tracking tag, with the URL and
        // status code read from the JSON string.
        assertEquals("no reply", reply[0]);
        assertNull(activity.getChannelResult());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppDynamics");
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("network https://127.0.0.1/pbapp/accounts 200"));
    }
}
