/*
 * What a screen tells the bank's back end about the authentication SDK, without waiting for the
 * answer: the error the SDK last reported (CallSignUtils.callsignSdkError) and the SDK's diagnostic
 * data (CallsignService.getDiagnosticData).
 */
package com.bridenix.personalbanking.dsk.views

import callsign.api.CallsignService
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.dsk.CallSignUtils
import com.bridenix.personalbanking.stores.ApiClient

fun AbstractActivity.postCallsignErrorToServerBackground() {
    val error = CallSignUtils.callsignSdkError ?: return
    setDisposable(ApiClient.call(ApiClient.getApi().postCallsignError(mapOf("error" to error.name)),
        { PbLogger.d("Callsign", "SDK error reported") },
        { info -> PbLogger.e("Callsign", info.message) }))
}

fun AbstractActivity.postCallsignDiagnosticData() {
    val data = CallsignService.getInstance().diagnosticData
    setDisposable(ApiClient.call(ApiClient.getApi().postCallsignDiagnosticData(mapOf("diagnosticData" to data)),
        { PbLogger.d("Callsign", "SDK diagnostic data sent") },
        { info -> PbLogger.e("Callsign", info.message) }))
}
