/*
 * How a requirement node joins its child requirements. Only REQUIREMENT, which the SDK sets on the
 * combinations it builds locally, is named in the sources.
 */
package com.lannono.arocontroller.model.policy.requirements;

public enum RequirementsCombinationType {
    REQUIREMENT
}
