/*
 * Adapter: RxJava 2's Consumer under its obfuscated name util.function.f (accept may throw).
 */
package util.function;

import io.reactivex.functions.Consumer;

public interface f<T> extends Consumer<T> {
}
