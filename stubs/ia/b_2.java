/*
 * Adapter: RxJava 2's Completable under its obfuscated name ia.b_2 (a CompletableSource, ia.f).
 */
package ia;

import io.reactivex.Completable;

public abstract class b_2 extends Completable implements f {
}
