package com.lannono.sdk.internal;

import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;

import java.io.File;

public final class keyCreate extends getResultMap
{
    @NonNull
    private final setResultMap resultMap;

    public keyCreate(@NonNull setResultMap resultMap)
    {
        this.resultMap = resultMap;
    }

    @Override
    public final Object call() throws Exception
    {
        File dataDirectory = Environment.getDataDirectory();
        DeviceEnvironment environment = DeviceEnvironment.AuthenticatorChallengeData.getAuthenticatorChallengeData;
        String path = dataDirectory.getPath();
        return new StatFs(path).getAvailableBytes();
    }

    @Override
    @NonNull
    public final String getAuthenticatorChallengeData()
    {
        return "internalStorageFree";
    }

    @Override
    public final void getDisplayValue(@NonNull final processKex1Response emitter)
    {
        File dataDirectory = Environment.getDataDirectory();
        DeviceEnvironment environment = DeviceEnvironment.AuthenticatorChallengeData.getAuthenticatorChallengeData;
        String path = dataDirectory.getPath();
        emitter.getDisplayValue(new StatFs(path).getAvailableBytes());
    }
}
