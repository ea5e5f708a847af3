/*
 * The PDF viewer's view model: downloads from the bank's back end, through the API client, the
 * document the viewer was opened for (a transfer's SWIFT advice, a document of the document list,
 * or a notification's statement at the address the notification names) and publishes it. A failed
 * SWIFT or document-list download is handed back to the opener (customErrorInfo,
 * viewAllDocCustomErrorInfo), a timed-out one is told as such, any other failure is shown.
 */
package com.bridenix.personalbanking.statement.views

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.statement.response.DocumentDownloadResponse
import com.bridenix.personalbanking.models.statement.response.StatementDownloadResponse
import com.bridenix.personalbanking.models.statement.response.SwiftTransferDownloadResponse
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.InterruptedIOException

class PdfViewerViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo>()
    val customErrorInfo = MutableLiveData<ErrorInfo>()
    val viewAllDocCustomErrorInfo = MutableLiveData<ErrorInfo>()
    val timeoutErrorInfo = MutableLiveData<Unit>()
    val swiftTransferDocument = MutableLiveData<SwiftTransferDownloadResponse?>()
    val downloadViewAllDocPDF = MutableLiveData<DocumentDownloadResponse?>()
    val downloadDocument = MutableLiveData<StatementDownloadResponse?>()
    private val disposables = CompositeDisposable()

    fun downloadSwiftTransferAdvice(accountNumber: String, referenceNumber: String, transactionDate: String, transferType: String) {
        val body = mapOf(
            "accountNumber" to accountNumber, "referenceNumber" to referenceNumber,
            "transactionDate" to transactionDate, "transferType" to transferType
        )
        download(ApiClient.getApi().downloadSwiftTransferAdvice(body), swiftTransferDocument, customErrorInfo)
    }

    fun downloadDdownloadViewAllDocPDF(documentId: String, documentType: StaticData) {
        val body = mapOf("documentId" to documentId, "documentType" to documentType.code)
        download(ApiClient.getApi().downloadDocument(body), downloadViewAllDocPDF, viewAllDocCustomErrorInfo)
    }

    fun downloadDocument(notificationId: String, callApiUrl: String) {
        download(ApiClient.getApi().downloadStatement(callApiUrl, notificationId), downloadDocument, showError)
    }

    private fun <T : com.bridenix.personalbanking.models.APIResponse> download(
        request: Single<T>, result: MutableLiveData<T?>, failure: MutableLiveData<ErrorInfo>
    ) {
        showLoading.value = Unit
        disposables.add(request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissLoading.value = Unit
                val error = response.errorInfo
                if (error != null) failure.value = error else result.value = response
            }, { throwable ->
                dismissLoading.value = Unit
                if (throwable is InterruptedIOException) timeoutErrorInfo.value = Unit
                else failure.value = ApiClient.toErrorInfo(throwable)
            }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
