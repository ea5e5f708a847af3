/*
 * Adapter: RxJava 2's ReplaySubject (final) under its obfuscated name io.reactivex.subjects.d_2
 * (N = createWithSize, b = onNext): an Observable (ia.k_2) and observer handing on to one.
 */
package io.reactivex.subjects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class d_2<T> extends ia.k_2<T> implements Observer<T> {

    private final ReplaySubject<T> subject;

    private d_2(int size) {
        subject = ReplaySubject.createWithSize(size);
    }

    public static <T> d_2<T> N(int size) {
        return new d_2<>(size);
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
