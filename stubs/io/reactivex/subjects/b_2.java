/*
 * Adapter: RxJava 2's CompletableSubject (final) under its obfuscated name
 * io.reactivex.subjects.b_2 (G = create): a Completable (ia.b_2) and observer handing on to one.
 */
package io.reactivex.subjects;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class b_2 extends ia.b_2 implements CompletableObserver {

    private final CompletableSubject subject = CompletableSubject.create();

    public static b_2 G() {
        return new b_2();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }
}
