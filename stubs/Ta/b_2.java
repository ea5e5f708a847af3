/*
 * Adapter: RxJava 2's Schedulers under its obfuscated name Ta.b_2 (b = io).
 */
package Ta;

import ia.n_2;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {

    private b_2() {
    }

    public static n_2 b() {
        return n_2.from(Schedulers.io());
    }
}
