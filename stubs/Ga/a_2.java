/*
 * RxJava 2's Action under its obfuscated name Ga.a_2: an adapter over io.reactivex.functions.Action.
 */
package Ga;

public interface a_2 extends io.reactivex.functions.Action {
}
