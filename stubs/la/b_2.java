/*
 * Adapter: RxJava 2's Disposable under its obfuscated name la.b_2. from() hands a real RxJava
 * Disposable on under this name; d() is isDisposed.
 */
package la;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {

    default boolean d() {
        return isDisposed();
    }

    static b_2 from(final Disposable disposable) {
        if (disposable instanceof b_2) {
            return (b_2) disposable;
        }
        return new b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
