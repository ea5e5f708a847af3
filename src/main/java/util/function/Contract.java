/*
 * Marker type of a contract sentinel (see app.util3.Objects2).
 */
package util.function;

public interface Contract {
}
