/*
 * A requirement's result handed to RequirementsProcessor.register: the requirement id it is
 * recorded under and the result.
 */
package com.lannono.sdk.internal

internal class MechanismRegistration(val name: String, val result: RequirementResult)
