/*
 * The SDK's initialisation request, as RequirementType keeps it and the hidden-name collectors read it:
 * two flags (SelectionDataType reads flagA, getCompletedTimestamp flagB) and the string set source decrypt
 * asks with the requirement options. Nothing in the build sets them.
 */
package com.lannono.sdk.internal;

import ia.o_2;

public final class SdkInitRequest {
    public o_2<Boolean> flagA;

    public o_2<Boolean> flagB;

    public StringSetProvider stringSetProvider;
}
