/*
 * Adapter: RxJava 2's PublishSubject (final) under its obfuscated name io.reactivex.subjects.c_2
 * (N = create, b = onNext): an Observable (ia.k_2) and observer handing on to one.
 */
package io.reactivex.subjects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class c_2<T> extends ia.k_2<T> implements Observer<T> {

    private final PublishSubject<T> subject = PublishSubject.create();

    public static <T> c_2<T> N() {
        return new c_2<>();
    }

    public void b(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
