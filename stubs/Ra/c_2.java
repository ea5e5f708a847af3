/*
 * A bundled library's type under its obfuscated name Ra.c_2, known only as the value that
 * MethodCallHandlerResultConsumer (a Ga.e_2 consumer) accepts in its native accept; no file names
 * a member of it, so it has none.
 */
package Ra;

public class c_2 {
}
