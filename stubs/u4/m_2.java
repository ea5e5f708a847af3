/*
 * Stand-in: AndroidX's Preconditions under the obfuscated name the chat SDK calls it by; hands on
 * to androidx.core.util.Preconditions.
 */
package u4;

import androidx.core.util.Preconditions;

public final class m_2 {

    private m_2() {
    }

    public static <T> T j(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static Object k(Object reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
