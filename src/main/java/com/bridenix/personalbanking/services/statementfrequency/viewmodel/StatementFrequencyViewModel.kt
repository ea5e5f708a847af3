/*
 * The statement-frequency screen's view model. As soon as it is made it asks for the frequencies
 * the bank offers (static data STATEMENT_FREQUENCY, through CommonDataApiStore), publishes their
 * texts for the spinner, then asks the back end for the customer's accounts. A frequency the
 * customer picks for an account is sent to the back end; its answer replaces the account and is
 * confirmed by the toast event.
 */
package com.bridenix.personalbanking.services.statementfrequency.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.statementfrequency.StatementFrequency
import com.bridenix.personalbanking.stores.ApiClient
import com.bridenix.personalbanking.stores.CommonDataApiStore
import io.reactivex.disposables.CompositeDisposable

class StatementFrequencyViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo>()
    val frequencySpinner = MutableLiveData<ArrayList<String>>()
    val statementFrequencyData = MutableLiveData<ArrayList<StatementFrequency>?>()
    val updateStatementFrequency = MutableLiveData<Int>()
    val showToast = MutableLiveData<StatementFrequency>()

    /** The frequencies offered, in the spinner's order (after its prompt). */
    var frequencyStaticData: List<StaticData> = emptyList()
        private set
    private val accounts = ArrayList<StatementFrequency>()
    private val disposables = CompositeDisposable()

    init {
        showLoading.value = Unit
        CommonDataApiStore.fetchStaticDataWithKey(STATEMENT_FREQUENCY, { response ->
            frequencyStaticData = response.staticMasterDataMap?.get(STATEMENT_FREQUENCY)?.filterNotNull().orEmpty()
            frequencySpinner.value = ArrayList(frequencyStaticData.map { it.description ?: it.code ?: "" })
            fetchAccounts()
        }, { info -> onError(info ?: ErrorInfo()) }, null)
    }

    private fun fetchAccounts() {
        disposables.add(ApiClient.call(ApiClient.getApi().fetchStatementFrequencies(), { response ->
            dismissLoading.value = Unit
            accounts.clear()
            accounts.addAll(response.statementFrequencyList.orEmpty())
            statementFrequencyData.value = accounts
        }, ::onError))
    }

    /** The text of a frequency code, or the code itself when the bank names no such frequency. */
    fun getFrequencyDesc(code: String?): String =
        frequencyStaticData.firstOrNull { it.code == code }?.description ?: code.orEmpty()

    /** Sends the account's new frequency (and day, when picked) to the back end. */
    fun updateFrequency(account: StatementFrequency, frequencyCode: String?, day: String?) {
        showLoading.value = Unit
        val body = mapOf("accountNumber" to account.accountNumber, "actStmtFrequency" to frequencyCode, "stmtDay" to day)
        disposables.add(ApiClient.call(ApiClient.getApi().updateStatementFrequency(body), { response ->
            dismissLoading.value = Unit
            val updated = response.statementFrequency ?: return@call
            val position = accounts.indexOf(account)
            if (position >= 0) accounts[position] = updated
            updateStatementFrequency.value = position
            showToast.value = updated
        }, ::onError))
    }

    private fun onError(info: ErrorInfo) {
        dismissLoading.value = Unit
        showError.value = info
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        const val STATEMENT_FREQUENCY = "STATEMENT_FREQUENCY"
    }
}
