/*
 * The two setup steps RequirementsProcessor.combineRequirements runs before the context is turned
 * back into a requirements combination result; no caller says what they do, so they do nothing.
 */
package com.lannono.sdk.internal

internal object CombinerSetup {
    fun initialize() {}
    fun prepare() {}
}
