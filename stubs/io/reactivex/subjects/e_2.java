/*
 * Adapter: RxJava 2's SingleSubject (final) under its obfuscated name io.reactivex.subjects.e_2
 * (H = create): a Single (ia.o_2) and observer handing on to one.
 */
package io.reactivex.subjects;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class e_2<T> extends ia.o_2<T> implements SingleObserver<T> {

    private final SingleSubject<T> subject = SingleSubject.create();

    public static <T> e_2<T> H() {
        return new e_2<>();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        subject.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }
}
