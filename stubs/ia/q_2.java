/*
 * Adapter: RxJava 2's SingleObserver under its obfuscated name ia.q_2, whose onSubscribe is named
 * a and takes la.b_2 (Disposable).
 */
package ia;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import la.b_2;

public interface q_2<T> extends SingleObserver<T> {

    void a(b_2 disposable);

    @Override
    default void onSubscribe(Disposable disposable) {
        a(b_2.from(disposable));
    }
}
