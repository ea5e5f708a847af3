/*
 * Adapter: RxJava 2's Completable under its obfuscated name ia.b_2 (a CompletableSource, ia.f).
 * from() hands a real RxJava Completable on under this name; the static members the code calls
 * under their obfuscated names (f = complete, o = error, h = defer) hand on to RxJava.
 */
package ia;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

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
}
