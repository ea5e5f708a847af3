/*
 * Adapter: RxJava 2's Completable under its obfuscated name ia.b_2 (a CompletableSource, ia.f).
 * from() hands a real RxJava Completable on under this name; the static members the code calls
 * under their obfuscated names (f = complete, o = error, h = defer) and the instance members
 * (c = andThen a completable, d = andThen a single, l = doOnSubscribe, k = doFinally,
 * g = doOnComplete, s = observeOn, z = subscribeOn, v = onErrorResumeNext, x = subscribe,
 * r = the same completable) hand on to RxJava.
 */
package ia;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public abstract class b_2 extends Completable implements f {

    public static b_2 from(final CompletableSource source) {
        if (source instanceof b_2) {
            return (b_2) source;
        }
        return new b_2() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }

    public static b_2 f() {
        return from(Completable.complete());
    }

    public static b_2 o(Throwable error) {
        return from(Completable.error(error));
    }

    public static b_2 h(Callable<? extends CompletableSource> supplier) {
        return from(Completable.defer(supplier));
    }

    public final b_2 c(CompletableSource next) {
        return from(andThen(next));
    }

    public final <T> o_2<T> d(SingleSource<T> next) {
        return o_2.from(andThen(next));
    }

    public final b_2 l(Consumer<? super Disposable> onSubscribe) {
        return from(doOnSubscribe(onSubscribe));
    }

    public final b_2 k(Action onFinally) {
        return from(doFinally(onFinally));
    }

    public final b_2 g(Action onComplete) {
        return from(doOnComplete(onComplete));
    }

    public final b_2 s(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    public final b_2 z(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }

    public final b_2 v(Function<? super Throwable, ? extends CompletableSource> resume) {
        return from(onErrorResumeNext(resume));
    }

    public final la.b_2 x(Action onComplete, Consumer<? super Throwable> onError) {
        return la.b_2.from(subscribe(onComplete, onError));
    }
}
