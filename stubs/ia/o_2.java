/*
 * Adapter: RxJava 2's Single under its obfuscated name ia.o_2 (a SingleSource, ia.s_2).
 */
package ia;

import io.reactivex.Single;

public abstract class o_2<T> extends Single<T> implements s_2<T> {
}
