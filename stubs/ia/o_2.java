/*
 * Adapter: RxJava 2's Single under its obfuscated name ia.o_2 (a SingleSource, ia.s_2). from()
 * hands a real RxJava Single on under this name; the static members the code calls under their
 * obfuscated names (s = just, l = error, f = defer) and B (subscribeOn) hand on to RxJava.
 */
package ia;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

public abstract class o_2<T> extends Single<T> implements s_2<T> {

    @SuppressWarnings("unchecked")
    public static <T> o_2<T> from(final SingleSource<? extends T> source) {
        if (source instanceof o_2) {
            return (o_2<T>) source;
        }
        return new o_2<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <T> o_2<T> s(T item) {
        return from(Single.just(item));
    }

    public static <T> o_2<T> l(Throwable error) {
        return from(Single.<T>error(error));
    }

    public static <T> o_2<T> f(Callable<? extends SingleSource<? extends T>> supplier) {
        return from(Single.<T>defer(supplier));
    }

    public final o_2<T> B(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }
}
