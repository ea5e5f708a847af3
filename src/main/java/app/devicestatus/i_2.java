/*
 * DeviceStatus under its obfuscated name, as the application's listener receives it.
 */
package app.devicestatus;

public interface i_2 extends DeviceStatus {
}
