/*
 * A requirement combination's result as RequirementResolver converts it: the combination, its
 * result, the results by requirement id, when it completed and the requirement's data.
 */
package com.lannono.sdk.internal

internal class RequirementsResultContext(
    val requirementsCombination: Requirement,
    var result: RequirementResult?,
    val resultMap: MutableMap<String, RequirementResult>,
    val completedTimestamp: Long?,
    val requirementData: RequirementData
)
