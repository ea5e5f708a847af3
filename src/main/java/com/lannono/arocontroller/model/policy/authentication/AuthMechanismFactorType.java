/*
 * The kinds of authentication factor a policy's mechanism lists (its "factorTypes"); the values
 * come from the server and the code names none of them.
 */
package com.lannono.arocontroller.model.policy.authentication;

public enum AuthMechanismFactorType {
}
