/*
 * The KYC document scan's view model: kycOcrCheck sends the scanned images to the bank's back end,
 * through the API client, for its OCR check. What the check read comes back as
 * efrOcrCheckApiResponse; a refusal goes to the stream its error code names (a failed check, a
 * document of the wrong type, an Emirates ID that is not the customer's, an invalid Emirates ID),
 * any other failure to isKycEfrServiceFailed.
 */
package com.bridenix.personalbanking.dsk.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.CompositeDisposable

class ValidateEidModel : ViewModel() {
    val efrOcrCheckApiResponse = MutableLiveData<EfrOcrCheckResponse>()
    val efrKycOcrCheckFailure = MutableLiveData<ErrorInfo>()
    val efrKycOcrDocumentMismatch = MutableLiveData<ErrorInfo>()
    val efrKycOcrCheckMismatch = MutableLiveData<ErrorInfo>()
    val invalidKycEmiratesID = MutableLiveData<ErrorInfo>()
    val isKycEfrServiceFailed = MutableLiveData<ErrorInfo>()
    private val disposables = CompositeDisposable()

    fun kycOcrCheck(imageFront: String, imageBack: String?) {
        val body = mapOf("imageFront" to imageFront, "imageBack" to imageBack)
        disposables.add(ApiClient.call(ApiClient.getApi().kycOcrCheck(body), { response ->
            efrOcrCheckApiResponse.value = response
        }, { error ->
            val stream = when (error.code) {
                "OCR_CHECK_FAILED" -> efrKycOcrCheckFailure
                "DOCUMENT_MISMATCH" -> efrKycOcrDocumentMismatch
                "EID_MISMATCH" -> efrKycOcrCheckMismatch
                "INVALID_EMIRATES_ID" -> invalidKycEmiratesID
                else -> isKycEfrServiceFailed
            }
            stream.value = error
        }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
