/*
 * Drives the plugin as the Flutter engine would. Attaching it registers message handlers with a
 * recording messenger, and call() feeds a MethodCall to the handler on PluginBinding.CHANNEL and
 * captures what it replies. A success comes back as a list whose first item is the result, an
 * error as a list starting with "error", and an unknown method as a null reply.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginBindingTest {
    /**
     * Filled by attach() before every test and keyed by channel name.
     */
    private final Map<String, BinaryMessenger.BinaryMessageHandler> handlers = new HashMap<>();

    @Before
    public void attach() {
        BinaryMessenger messenger = (channel, handler) -> handlers.put(channel, handler);
        new PluginBinding().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(messenger));
    }

    /** What Dart gets back for a call on the agent's channel. */
    private Object call(String method, Object arguments) {
        Object[] reply = {"no reply"};
        // The reply starts as a sentinel, so a handler that never answers can be told apart from
        // one that answers null.
        handlers.get(PluginBinding.CHANNEL).onMessage(new MethodCall(method, arguments), r -> reply[0] = r);
        return reply[0];
    }

    @Test
    public void widgetIntervalFromDartReachesTheAgent() {
        Map<String, Object> begin = new HashMap<>();
        begin.put("widgetName", "Home");
        begin.put("startDate", 1000L);
        String uuid = (String) ((List<?>) call("beginWidgetInterval", begin)).get(0);
        // Throws if the returned id is not a valid UUID, so it works as an assertion.
        UUID.fromString(uuid);

        Map<String, Object> report = new HashMap<>(begin);
        report.put("uuidString", uuid);
        report.put("endDate", 1250L);
        assertNull(((List<?>) call("reportWidgetInterval", report)).get(0));
        // The agent's log is read only after this flush.
        call("flushEum", null);

        ShadowLog.LogItem item = ShadowLog.getLogsForTag("AppDynamics").get(0);
        assertEquals(Log.INFO, item.type);
        // For the interval begun at 1000 and reported as ending at 1250, the line reads "widget
        // Home <uuid> 1000..1250"; anything after that is not checked.
        assertTrue(item.msg, item.msg.startsWith("widget Home " + uuid + " 1000..1250"));
    }

    @Test
    public void badArgumentsAnswerWithAnErrorAndUnknownMethodsAreNotImplemented() {
        Map<String, Object> report = new HashMap<>();
        report.put("widgetName", "Home");
        List<?> error = (List<?>) call("reportWidgetInterval", report);
        assertEquals("error", error.get(0));
        // startTimer is not handled, and the reply is null rather than the sentinel.
        assertNull(call("startTimer", null));
    }
}
