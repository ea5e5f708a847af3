/*
 * Source of breadcrumb events, to which a handler is registered.
 */
package breadcrumbs;

public interface b_2 {

    void a(a_2 handler);
}
