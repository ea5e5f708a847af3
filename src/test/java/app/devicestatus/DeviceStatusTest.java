/*
 * Checks that the compression type set on DeviceStatus shows up in the config update k0_2 returns
 * for the topic: DEFLATE as deflate, null as none.
 */
package app.devicestatus;

import static org.junit.Assert.assertEquals;

import androidx.FailedNcq.k0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceStatusTest {
    private static final String TOPIC = "com.zimperium.api.device_status.config";

    @Test
    public void compressionChoiceIsPublishedAsAConfigUpdate() {
        DeviceStatus.setCompressionType(CompressionType.DEFLATE);
        assertEquals("{\"update\":{\"compression\":\"deflate\"}}", ((k0_2) k0_2.a()).b(TOPIC));
        // Null also leaves the static setting cleared for later tests.
        DeviceStatus.setCompressionType(null);
        assertEquals("{\"update\":{\"compression\":\"none\"}}", ((k0_2) k0_2.a()).b(TOPIC));
    }
}
