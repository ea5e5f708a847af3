/*
 * How a requirement of the authentication policy ended, as a screen or authenticator reports it
 * back to the flow.
 */
package com.lannono.arocontroller.model;

public enum RequirementResultType {
    SUCCESS,
    FAILURE,
    CANCELLED,
    REJECT,
    RETRY,
    INCOMPLETE,
    NOT_POSSIBLE,
    COMPLETED_UNKNOWN_OUTCOME,
    CONFIRM_BINDING,
    CREDENTIAL_CHANGED,
    CREDENTIAL_FORGOT
}
