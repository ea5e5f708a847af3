/*
 * Lookups of the SDK's hidden code: the methods it has resolved, kept by number, and the classes it
 * names by (length, offset, key) into its hidden name table. That table is not part of the
 * recovered sources, so loadClass resolves no class and reports the type as not present.
 */
package com.lannono.sdk.internal;

import java.util.HashMap;
import java.util.Map;

public final class ReflectionCache {
    public static final Map<Object, Object> methods = new HashMap<>();
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private ReflectionCache() {
    }

    public static Object loadClass(int length, int offset, char key) {
        throw new TypeNotPresentException("hidden class #" + offset + "/" + length, null);
    }
}
