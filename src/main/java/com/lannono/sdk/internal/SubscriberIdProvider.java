/*
 * The subscriber id (CollectionMode's subscriberIdProvider, the locator's patternBackOne): read
 * through the storage and the secure storage.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;
import io.reactivex.Single;

public final class SubscriberIdProvider {

    @NonNull
    public final StorageProvider storage;
    @NonNull
    public final SecureStorage secureStorage;

    public SubscriberIdProvider(@NonNull StorageProvider storage, @NonNull SecureStorage secureStorage) {
        this.storage = storage;
        this.secureStorage = secureStorage;
    }

    // The stored subscriber id, read when subscribed; an empty string when none is stored.
    @NonNull
    public o_2<String> subscriberId() {
        return o_2.from(Single.fromCallable(() -> {
            String id = secureStorage.readSubscriberId();
            return id != null ? id : "";
        }));
    }
}
