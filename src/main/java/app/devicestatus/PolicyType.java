/*
 * The kind of a downloaded policy.
 */
package app.devicestatus;

public enum PolicyType {
    THREAT,
    PRIVACY,
    PHISHING
}
