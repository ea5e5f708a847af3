/*
 * Task that DeviceStatus.setCompressionType hands to the SDK's queue: when run, it publishes the
 * chosen compression as a config update.
 */
package app.devicestatus;

import androidx.FailedNcq.d0_2;

final class CompressionTypeRequest implements d0_2 {
    private final CompressionType configured;

    CompressionTypeRequest(CompressionType configured) {
        this.configured = configured;
    }

    @Override
    public void run() {
        DeviceStatus.applyCompressionType(configured);
    }
}
