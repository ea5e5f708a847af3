/*
 * Reports the SIM card state as a named value under the key "simState". The constructor builds a
 * map from TelephonyManager state codes to labels, and adds four more codes when
 * versionInfo.mCurrentVersion is at least O. readSimState looks up the current code in that map,
 * and a missing service or an unmapped code gives an error value. call returns the result
 * directly; collect also records the time taken.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

/**
 * Probe that collects sim card state available via
 * {@link android.telephony.TelephonyManager#getSimState()}.
 *
 * @see android.telephony.TelephonyManager#getSimState()
 */
public final class SimStateTask extends DeviceAttributeCollector
{
    @Nullable
    private final TelephonyManager telephonyManager;

    @NonNull
    private final ElapsedTimer timer;

    @NonNull
    private final SparseArrayCompat<String> simStateNames = new SparseArrayCompat<>();

    public SimStateTask(@NonNull Context context)
    {
        // getSystemService may return null, and readSimState checks for that before each read.
        telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        ExternalAuthFragmentFactory versionInfo = SdkComponents.getInstance().getAuthFragmentFactory();

        simStateNames.put(TelephonyManager.SIM_STATE_ABSENT, "SIM_STATE_ABSENT");
        simStateNames.put(TelephonyManager.SIM_STATE_PIN_REQUIRED, "SIM_STATE_PIN_REQUIRED");
        simStateNames.put(TelephonyManager.SIM_STATE_PUK_REQUIRED, "SIM_STATE_PUK_REQUIRED");
        simStateNames.put(TelephonyManager.SIM_STATE_NETWORK_LOCKED, "SIM_STATE_NETWORK_LOCKED");
        simStateNames.put(TelephonyManager.SIM_STATE_READY, "SIM_STATE_READY");
        simStateNames.put(TelephonyManager.SIM_STATE_UNKNOWN, "SIM_STATE_UNKNOWN");

        // The four later states are only mapped when the version is at least O (26); below that, a
        // code such as SIM_STATE_NOT_READY (6) is not mapped and comes back as an error.
        if (versionInfo.mCurrentVersion >= Build.VERSION_CODES.O)
        {
            simStateNames.put(TelephonyManager.SIM_STATE_NOT_READY, "SIM_STATE_NOT_READY");
            simStateNames.put(TelephonyManager.SIM_STATE_PERM_DISABLED, "SIM_STATE_PERM_DISABLED");
            // The label stored here is "SIM_STATE_IO_ERROR", not the constant's own name.
            simStateNames.put(TelephonyManager.SIM_STATE_CARD_IO_ERROR, "SIM_STATE_IO_ERROR");
            simStateNames.put(TelephonyManager.SIM_STATE_CARD_RESTRICTED, "SIM_STATE_CARD_RESTRICTED");
        }

        SdkComponents environment = SdkComponents.getInstance();
        timer = new ElapsedTimer();
    }

    @Override
    public final Object call() throws Exception
    {
        return readSimState();
    }

    @Override
    @NonNull
    public final String getKey()
    {
        return "simState";
    }

    @Override
    public final void collect(@NonNull final CollectionResponse emitter)
    {
        // The duration covers only the readSimState call between the two uptime readings.
        timer.startTime = SystemClock.uptimeMillis();
        emitter.setValue(readSimState());
        emitter.putDuration("simState", SystemClock.uptimeMillis() - timer.startTime);
    }

    private StringValue readSimState()
    {
        // Without a TelephonyManager an error value is returned instead of throwing.
        if (telephonyManager == null)
        {
            return StringValue.ofError("TelephonyManager not available");
        }

        int simState = telephonyManager.getSimState();

        // SparseArrayCompat.get gives null for a code that is not mapped, which leads to the error
        // branch.
        String simStateName = simStateNames.get(simState);
        if (simStateName != null)
        {
            return StringValue.ofValue(simStateName);
        }
        else
        {
            // The error text includes the raw code, for example "Unexpected value: 6" for a code
            // missing from the map.
            return StringValue.ofError("Unexpected value: " + simState);
        }
    }
}
