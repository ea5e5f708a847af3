/*
 * Callback of MediaUploader.upload: the server's A/B configuration as JSON, or the failure.
 */
package callback

import com.google.gson.JsonObject
import liveness2.LicenseCallback

typealias FetchCallback = LicenseCallback<JsonObject>
