/*
 * Adapter: RxJava 2's CompletableSource under its obfuscated name ia.f.
 */
package ia;

import io.reactivex.CompletableSource;

public interface f extends CompletableSource {
}
