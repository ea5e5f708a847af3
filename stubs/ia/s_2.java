/*
 * Adapter: RxJava 2's SingleSource under its obfuscated name ia.s_2, whose subscribe is named b.
 */
package ia;

import io.reactivex.SingleSource;

public interface s_2<T> extends SingleSource<T> {

    default void b(q_2<? super T> observer) {
        subscribe(observer);
    }
}
