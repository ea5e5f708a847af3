/*
 * Functional interface taking two arguments of different types and returning one result.
 */
package util.function;

/**
 * Represents a function that accepts two arguments and produces a result. This is the two-arity specialization of Function.
 *
 */
public interface BinaryFunction<T, U, R> {
    R apply(T t, U u);
}
