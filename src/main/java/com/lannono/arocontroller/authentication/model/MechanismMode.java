/*
 * How a policy runs a mechanism: as the primary check, or as a primary check that also collects
 * the user's behaviour while it runs.
 */
package com.lannono.arocontroller.authentication.model;

public enum MechanismMode {
    PRIMARY,
    PRIMARY_BEHAVIOUR
}
