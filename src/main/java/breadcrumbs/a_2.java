/*
 * Receiver of breadcrumb events, handed to a b_2 source to be registered.
 */
package breadcrumbs;

public interface a_2 {
}
