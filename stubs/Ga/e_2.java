/*
 * RxJava 2's Consumer under its obfuscated name Ga.e_2: an adapter over io.reactivex.functions.Consumer.
 */
package Ga;

public interface e_2<T> extends io.reactivex.functions.Consumer<T> {
}
