/*
 * Argument checks of the logging package.
 */
package com.landelio.android.websdk.log;

final class Checks {

    private Checks() {
    }

    static <T> T requireNonNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
