package com.lannono.sdk.internal

import android.content.Context
import android.location.Location

object LocationSnapshotFactory {

    // Bit 0x2 of defaultsMask selects "NATIVE" as the source, bit 0x20 selects false for optionalFlag.
    @JvmStatic
    fun newLocationSnapshot(
        location: Location?,
        source: String?,
        text: String?,
        flag: Boolean,
        context: Context?,
        optionalFlag: Boolean,
        defaultsMask: Int,
    ): LocationSnapshot {
        val resolvedSource = if ((defaultsMask and 2) != 0) "NATIVE" else source
        val resolvedFlag = if ((defaultsMask and 0x20) != 0) false else optionalFlag
        return LocationSnapshot(location, resolvedSource, text, flag, context, resolvedFlag)
    }
}
