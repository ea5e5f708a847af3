/*
 * Adapter: RxJava 2's Flowable under its obfuscated name ia.g (d = just, b = delay), handing on
 * to RxJava.
 */
package ia;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public abstract class g<T> extends Flowable<T> {

    @SuppressWarnings("unchecked")
    public static <T> g<T> from(final Publisher<? extends T> source) {
        if (source instanceof g) {
            return (g<T>) source;
        }
        return new g<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) {
                source.subscribe(subscriber);
            }
        };
    }

    public static <T> g<T> d(T item) {
        return from(Flowable.just(item));
    }

    public final g<T> b(long delay, TimeUnit unit) {
        return from(delay(delay, unit));
    }
}
