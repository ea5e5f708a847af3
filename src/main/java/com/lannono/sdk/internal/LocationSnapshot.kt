/*
 * The location part of a collection run (LocationSnapshotFactory.newLocationSnapshot, put on the
 * run's CollectionResult by decryptDataScienceConfig): the location read, if any, its source, a
 * status text such as DISABLED or UNSUPPORTED, and the flags and context it was taken with.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.location.Location

data class LocationSnapshot(
    val location: Location?,
    val source: String?,
    val text: String?,
    val flag: Boolean,
    val context: Context?,
    val optionalFlag: Boolean,
)
