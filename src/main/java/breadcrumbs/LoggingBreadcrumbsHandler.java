/*
 * b_2 handler that ignores the a_2 value and just logs a fixed message.
 */
package breadcrumbs;

import Z4.f;

import breadcrumbs.a_2;
import breadcrumbs.b_2;

public class LoggingBreadcrumbsHandler implements b_2 {

    @Override
    public void a(a_2 value) {
        f.getLogger().b("Could not register handler for breadcrumbs events.");
    }
}
