/*
 * Carries the observed displays and a presentation-display flag, defaulting to null and false;
 * toString labels its output RatScamData rather than DisplaySnapshot.
 */
package com.lannono.sdk.internal

data class DisplaySnapshot(
    val displays: List<DisplayInfo>? = null,
    val presentationDisplayActive: Boolean = false
) {
    override fun toString(): String =
        "RatScamData(displays=$displays, presentationDisplayActive=$presentationDisplayActive)"
}
