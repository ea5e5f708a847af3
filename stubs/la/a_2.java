/*
 * RxJava 2's CompositeDisposable under its obfuscated name la.a_2: a disposable that holds a real
 * CompositeDisposable (final in RxJava, so not extended) and disposes of it.
 */
package la;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a_2 implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
