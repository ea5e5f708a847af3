/*
 * The kinds of requirement an authentication policy asks of the device: authenticate the user,
 * bind the device, collect data, show an intervention, or wait.
 */
package com.lannono.arocontroller.model.policy.requirements;

public enum RequirementType {
    AUTHENTICATE,
    BIND,
    COLLECT,
    INTERVENTION,
    WAIT
}
