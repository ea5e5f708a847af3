/*
 * Functional interface that receives one value and returns nothing.
 */
package util.function;

public interface ValueConsumer<T> {
    void accept(T value);
}
