/*
 * Where a requirement comes from: the server's authentication policy (the default a requirement
 * node starts with) or the SDK itself, for the requirements it builds locally (anonymous and
 * keystroke collection).
 */
package com.lannono.arocontroller.model;

public enum RequirementMode {
    POLICY_DRIVEN,
    LOCAL
}
