/*
 * The subscriber id (CollectionMode's subscriberIdProvider, the locator's patternBackOne): read
 * through the storage and the secure storage.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class SubscriberIdProvider {

    @NonNull
    public final StorageProvider storage;
    @NonNull
    public final SecureStorage secureStorage;

    public SubscriberIdProvider(@NonNull StorageProvider storage, @NonNull SecureStorage secureStorage) {
        this.storage = storage;
        this.secureStorage = secureStorage;
    }
}
