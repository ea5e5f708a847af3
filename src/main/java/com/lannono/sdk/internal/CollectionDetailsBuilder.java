/*
 * Caches CollectionTask's simple class name once, at class load, and returns it.
 */
package com.lannono.sdk.internal;

/**
 * Holds the simple class name of {@link CollectionTask}.
 */
public final class CollectionDetailsBuilder {

    private static final String simpleName = CollectionTask.class.getSimpleName();

    public static final String getSimpleName() {
        return simpleName;
    }
}
