package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;

public final class FlagsKexRequest extends KexRequest {
    public final o_2<Boolean> appInfoFlag = appInfoProvider.getFlag();
    public final o_2<Boolean> pinLengthFlag = pinLengthProvider.getFlag();
    public final o_2<Boolean> tlsPinningFlag = tlsPinningProvider.getFlag();
    public final o_2<Boolean> booleanFlag = booleanProvider.getValue();

    public FlagsKexRequest(@NonNull AppInfoProvider appInfoProvider, @NonNull PinLengthProvider pinLengthProvider, @NonNull ConnectionStatusSource connectionStatusSource, @NonNull TlsPinningProvider tlsPinningProvider, @NonNull Availability availability, @NonNull BooleanProvider booleanProvider) {
        super(appInfoProvider, pinLengthProvider, connectionStatusSource, tlsPinningProvider, availability, booleanProvider);
    }
}
