/*
 * The transfer-status screen's view model: asks the bank's back end, through the API client, for
 * the customer's transfers as soon as it is made (an empty answer shows the empty view), and for
 * one transfer's current status when it is tapped, which replaces it in the list.
 */
package com.bridenix.personalbanking.transfer.transferstatus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.transfer.response.TransferStatus
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.CompositeDisposable

class TransferStatusViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo>()
    val noTransferStatusView = MutableLiveData<Unit>()
    val updateTransferStatusList = MutableLiveData<List<TransferStatus>?>()
    val updateTransferStatus = MutableLiveData<Int>()
    private val transferStatusList = ArrayList<TransferStatus>()
    private val disposables = CompositeDisposable()

    init {
        showLoading.value = Unit
        disposables.add(ApiClient.call(ApiClient.getApi().fetchTransferStatusList(), { response ->
            dismissLoading.value = Unit
            val list = response.transferStatusList.orEmpty()
            transferStatusList.clear()
            transferStatusList.addAll(list)
            if (list.isEmpty()) noTransferStatusView.value = Unit else updateTransferStatusList.value = transferStatusList
        }, ::onError))
    }

    fun getTransferStatusList(): List<TransferStatus> = transferStatusList

    fun fetchTransactionUpdatedStatus(transferStatus: TransferStatus, position: Int) {
        showLoading.value = Unit
        disposables.add(ApiClient.call(ApiClient.getApi().fetchTransferStatus(transferStatus.referenceNumber ?: ""), { response ->
            dismissLoading.value = Unit
            response.transferStatus?.let {
                transferStatusList[position] = it
                updateTransferStatus.value = position
            }
        }, ::onError))
    }

    private fun onError(info: ErrorInfo) {
        dismissLoading.value = Unit
        showError.value = info
    }

    override fun onCleared() {
        disposables.clear()
    }
}
