/*
 * RxJava 2's Consumer under its obfuscated name: an adapter over io.reactivex.functions.Consumer.
 */
package na;

public interface f<T> extends io.reactivex.functions.Consumer<T> {
}
