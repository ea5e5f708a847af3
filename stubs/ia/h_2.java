/*
 * Adapter: RxJava 2's Maybe under its obfuscated name ia.h_2 (f = just, d = empty,
 * i = switchIfEmpty a single), handing on to RxJava.
 */
package ia;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;

public abstract class h_2<T> extends Maybe<T> {

    @SuppressWarnings("unchecked")
    public static <T> h_2<T> from(final MaybeSource<? extends T> source) {
        if (source instanceof h_2) {
            return (h_2<T>) source;
        }
        return new h_2<T>() {
            @Override
            protected void subscribeActual(MaybeObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <T> h_2<T> f(T item) {
        return from(Maybe.just(item));
    }

    public static <T> h_2<T> d() {
        return from(Maybe.<T>empty());
    }

    public final o_2<T> i(SingleSource<? extends T> other) {
        return o_2.from(switchIfEmpty(other));
    }
}
