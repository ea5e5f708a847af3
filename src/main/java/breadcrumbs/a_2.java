/*
 * Receiver of breadcrumb events: each one arrives as its text.
 */
package breadcrumbs;

public interface a_2 {

    void a(String breadcrumb);
}
