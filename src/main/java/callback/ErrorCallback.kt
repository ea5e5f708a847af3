/*
 * Callback of LivenessSdk.initialize: the licence payload, or the failure.
 */
package callback

import com.calnevia.live.security.model.LicensePayload
import liveness2.LicenseCallback

typealias ErrorCallback = LicenseCallback<LicensePayload>
