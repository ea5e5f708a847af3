/*
 * Stand-in for the loader of the native library csnogznemu, which holds the bodies of the bank
 * app's hidden methods. Each hidden class loads the library (the build's empty one, found on
 * java.library.path) and then calls l(id) to have its natives registered; the empty library
 * registers nothing, so l does nothing and those natives stay unbound.
 */
package csnogznemu;

public final class Loader {
    private Loader() {
    }

    public static void l(int id) {
    }
}
