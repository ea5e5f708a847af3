/*
 * Reports the free bytes on the device data partition under the key "internalStorageFree". call
 * returns the value directly, and collect gives the same value to a CollectionResponse.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;

import java.io.File;

public final class InternalStorageFreeCollector extends DeviceAttributeCollector
{
    @NonNull
    private final Context resultMap;

    public InternalStorageFreeCollector(@NonNull Context resultMap)
    {
        this.resultMap = resultMap;
    }

    @Override
    public final Object call() throws Exception
    {
        File dataDirectory = Environment.getDataDirectory();
        SdkComponents environment = SdkComponents.getInstance();
        String path = dataDirectory.getPath();
        // StatFs on the data directory path reports the bytes available to apps there, returned as
        // a boxed long.
        return new StatFs(path).getAvailableBytes();
    }

    @Override
    @NonNull
    public final String getKey()
    {
        return "internalStorageFree";
    }

    @Override
    public final void collect(@NonNull final CollectionResponse emitter)
    {
        File dataDirectory = Environment.getDataDirectory();
        SdkComponents environment = SdkComponents.getInstance();
        String path = dataDirectory.getPath();
        // The same reading as call, delivered through the emitter without recording a duration.
        emitter.setValue(new StatFs(path).getAvailableBytes());
    }
}
