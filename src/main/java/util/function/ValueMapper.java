/*
 * Functional interface that maps one value of type T to R.
 */
package util.function;

public interface ValueMapper<T, R> {
    R apply(T value);
}
