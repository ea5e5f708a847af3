/*
 * Single-method callback interface for stopping something via cancel().
 */
package util.function;

public interface Cancellable {
    void cancel();
}
