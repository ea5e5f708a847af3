/*
 * Adapter: RxJava 2's Observable under its obfuscated name ia.k_2. from() hands a real RxJava
 * Observable on under this name; the members the code calls under obfuscated names (u = just,
 * I = subscribeOn, y = observeOn, E = subscribe with a consumer, F = subscribe with consumers for
 * items and errors, r = flatMapIterable, k = filter, v = map, K = toList) hand on to RxJava.
 */
package ia;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public abstract class k_2<T> extends Observable<T> {

    @SuppressWarnings("unchecked")
    public static <T> k_2<T> from(final ObservableSource<? extends T> source) {
        if (source instanceof k_2) {
            return (k_2<T>) source;
        }
        return new k_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <T> k_2<T> u(T item) {
        return from(Observable.just(item));
    }

    public final k_2<T> I(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }

    public final k_2<T> y(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    public final la.b_2 E(Consumer<? super T> onNext) {
        return la.b_2.from(subscribe(onNext));
    }

    public final <U> k_2<U> r(Function<? super T, ? extends Iterable<? extends U>> mapper) {
        return from(flatMapIterable(mapper));
    }

    public final k_2<T> k(Predicate<? super T> predicate) {
        return from(filter(predicate));
    }

    public final <R> k_2<R> v(Function<? super T, ? extends R> mapper) {
        return from(map(mapper));
    }

    public final o_2<List<T>> K() {
        return o_2.from(toList());
    }

    public final la.b_2 F(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return la.b_2.from(subscribe(onNext, onError));
    }
}
