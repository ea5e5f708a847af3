/*
 * The last login error a device status snapshot reports.
 */
package app.devicestatus;

public interface LoginError {
}
