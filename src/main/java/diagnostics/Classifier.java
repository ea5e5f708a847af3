/*
 * Describes a throwable for the authentication SDK's error wrapper: its own string form (class
 * name and message).
 */
package diagnostics;

import androidx.annotation.NonNull;

public final class Classifier {

    private Classifier() {
    }

    @NonNull
    public static String describe(@NonNull Throwable throwable) {
        return throwable.toString();
    }
}
