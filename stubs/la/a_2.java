/*
 * Adapter: RxJava 2's CompositeDisposable (final) under its obfuscated name la.a_2: a container
 * that hands on to one (c = add, e = dispose).
 */
package la;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a_2 implements b_2 {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean c(Disposable disposable) {
        return disposables.add(disposable);
    }

    public void e() {
        disposables.dispose();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
