/*
 * One threat a device status snapshot lists.
 */
package app.devicestatus;

public interface Threat {
}
