/*
 * The authentication mechanisms a policy names for a requirement: knowledge (PIN, passcode,
 * pattern, one-time codes), biometrics, swipe approval and externally managed ones.
 */
package com.lannono.arocontroller.authentication.model;

public enum MechanismType {
    PIN,
    PASSCODE,
    PATTERN,
    KNOWLEDGE,
    OTP,
    TAC,
    BIO,
    TOUCH_ID,
    SWIPE,
    APPROVAL,
    MANAGED_EXTERNAL
}
