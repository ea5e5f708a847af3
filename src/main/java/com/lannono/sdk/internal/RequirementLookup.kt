/*
 * What RequirementHolder runs on its dispatcher (it names it RequirementType, a name the SDK's init
 * holder of resolvers holds): verify, and lookup of a value by string and language tag.
 */
package com.lannono.sdk.internal

interface RequirementLookup {
    fun verify(): Boolean

    fun lookup(stringRes: String, languageTag: String): String?
}
