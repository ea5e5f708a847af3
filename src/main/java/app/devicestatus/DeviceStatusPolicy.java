/*
 * Read-only view of one policy: its name, hash, type and download date.
 */
package app.devicestatus;

import java.util.Date;

public interface DeviceStatusPolicy {
    String getPolicyName();

    String getPolicyHash();

    PolicyType getPolicyType();

    Date getDownloadDate();
}
