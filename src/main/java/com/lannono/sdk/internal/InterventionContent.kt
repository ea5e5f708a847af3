/*
 * What an intervention shows, as the intervention handler takes it from the policy: its id, its
 * text and its response options (key to display value, in the order the policy gives them).
 */
package com.lannono.sdk.internal

class InterventionContent(
    private val interventionId: String,
    private val text: String,
    private val options: Map<String, String>
) {
    fun getInterventionId(): String = interventionId

    fun getText(): String = text

    fun getOptions(): Map<String, String> = options
}
