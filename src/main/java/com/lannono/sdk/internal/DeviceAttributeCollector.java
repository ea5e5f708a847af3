package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

/**
 * One device attribute of the collection: {@link #call()} reads its value, {@link #collect}
 * writes it into the attribute's response under {@link #getKey()}.
 */
public abstract class DeviceAttributeCollector implements Callable<Object> {

    @NonNull
    public abstract String getKey();

    public abstract void collect(@NonNull CollectionResponse response);
}
