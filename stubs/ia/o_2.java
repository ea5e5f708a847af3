/*
 * Adapter: RxJava 2's Single under its obfuscated name ia.o_2 (a SingleSource, ia.s_2). from()
 * hands a real RxJava Single on under this name; the static members the code calls under their
 * obfuscated names (s = just, l = error, f = defer, q = fromCallable) and the instance members (B = subscribeOn,
 * u = observeOn, t = map, o = flatMap, d = doOnSuccess, i = doOnError, v = onErrorResumeNext,
 * x = onErrorReturnItem, c = blockingGet, r = ignoreElement, z = subscribe, F = zipWith,
 * g = doFinally, k = doOnError as a consumer of the error, p = flatMapCompletable) hand on to
 * RxJava.
 */
package ia;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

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

    public final o_2<T> u(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    public final <R> o_2<R> t(Function<? super T, ? extends R> mapper) {
        return from(map(mapper));
    }

    public final <R> o_2<R> o(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return from(flatMap(mapper));
    }

    public final o_2<T> d(Consumer<? super T> onSuccess) {
        return from(doOnSuccess(onSuccess));
    }

    public final o_2<T> i(Consumer<? super Throwable> onError) {
        return from(doOnError(onError));
    }

    public final o_2<T> k(Consumer<? super Throwable> onError) {
        return from(doOnError(onError));
    }

    public final o_2<T> g(Action onFinally) {
        return from(doFinally(onFinally));
    }

    public final o_2<T> v(Function<? super Throwable, ? extends SingleSource<? extends T>> resume) {
        return from(onErrorResumeNext(resume));
    }

    public final o_2<T> x(T item) {
        return from(onErrorReturnItem(item));
    }

    public final T c() {
        return blockingGet();
    }

    public final b_2 r() {
        return b_2.from(ignoreElement());
    }

    public final la.b_2 z(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return la.b_2.from(subscribe(onSuccess, onError));
    }

    public final <U, R> o_2<R> F(SingleSource<U> other, BiFunction<? super T, ? super U, ? extends R> zipper) {
        return from(zipWith(other, zipper));
    }

    public final b_2 p(Function<? super T, ? extends io.reactivex.CompletableSource> mapper) {
        return b_2.from(flatMapCompletable(mapper));
    }

    public static <T> o_2<T> q(Callable<? extends T> callable) {
        return from(Single.fromCallable(callable));
    }
}
