/*
 * Checks that the handler turns down registration and logs the refusal under its tag.
 */
package breadcrumbs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingBreadcrumbsHandlerTest {

    @Test
    public void registeringAHandlerIsRefusedWithALogLine() {
        // An empty anonymous a_2 is enough, since only the log message is checked.
        new LoggingBreadcrumbsHandler().a(new a_2() { });
        assertEquals("Could not register handler for breadcrumbs events.",
                ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);
    }
}
