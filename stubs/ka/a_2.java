/*
 * Adapter: RxAndroid's AndroidSchedulers under its obfuscated name ka.a_2 (a = mainThread).
 */
package ka;

import ia.n_2;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {

    private a_2() {
    }

    public static n_2 a() {
        return n_2.from(AndroidSchedulers.mainThread());
    }
}
