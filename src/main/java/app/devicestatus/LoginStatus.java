/*
 * Whether the device has logged in to the threat-defence service.
 */
package app.devicestatus;

public enum LoginStatus {
    LOGGED_IN,
    LOGGED_OUT
}
