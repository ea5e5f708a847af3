/*
 * State of AuthInterceptor's hidden string decoder: the position it works on and the key index,
 * and the working copy of the encoded characters it starts from. Not a decoder.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class StringCipherState {
    int index;
    int keyIndex;

    /** The decoder's working buffer: a copy of the encoded characters (none when there are none). */
    @NonNull
    static char[] prepare(long key, @Nullable char[] chars, int count) {
        return chars == null ? new char[0] : chars.clone();
    }
}
