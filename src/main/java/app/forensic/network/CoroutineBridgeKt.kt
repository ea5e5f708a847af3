/*
 * Runs a suspending call on the main dispatcher in GlobalScope and reports its outcome to an
 * optional LicenseCallback, returning a ServiceCall that wraps the launched Job. It also builds
 * the phone-info block of a payload from DeviceInfo.
 */
package app.forensic.network

import com.calnevia.live.api.model.Payload
import app.util.DeviceInfo
import errors.FailureResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import liveness2.LicenseCallback

internal fun <T> launchOnMain(suspension: suspend () -> T, licenseCallback: LicenseCallback<in T>?): ServiceCall =
    GlobalScope
        .launch(Dispatchers.Main) {
            // Any Throwable from the suspending block is wrapped in FailureResult. With a null
            // callback, the value or error is dropped.
            runCatching { suspension() }
                .onSuccess { value ->
                    licenseCallback?.onSuccess(value)
                }.onFailure { error: Throwable ->
                    licenseCallback?.onError(error as? FailureResult ?: FailureResult(error))
                }
           }.toHandle()

internal fun Job.toHandle(): ServiceCall = ServiceCall(this)

internal fun createPhoneInfo() =
    Payload.MetaData.PhoneInfo(
        manufacturer = DeviceInfo.manufacturer,
        device = DeviceInfo.device,
        model = DeviceInfo.model,
        buildNumber = DeviceInfo.display,
        versionLivenessSDK = "7.1.2.3",
        versionAndroidSDK = DeviceInfo.sdkVersion,
    )
