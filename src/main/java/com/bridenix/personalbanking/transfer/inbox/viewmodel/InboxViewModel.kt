/*
 * The inbox screen's view model: asks the bank's back end, through the API client, for the
 * customer's alerts and offers as soon as it is made (notificationResponseData). Actions on the
 * items selected in edit mode (READ, UNREAD, DELETE) answer on updateResponseData, a deletion also
 * on showDeleteSuccessDialog; marking one notification read or deleting it from its list answers
 * on updateAlertData or updateOfferData, by the notification's type (ALERT or OFFER).
 */
package com.bridenix.personalbanking.transfer.inbox.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.inbox.response.NotificationDetails
import com.bridenix.personalbanking.models.inbox.response.NotificationDetailsResponse
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.CompositeDisposable

class InboxViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo>()
    val notificationResponseData = MutableLiveData<NotificationDetailsResponse>()
    val updateResponseData = MutableLiveData<NotificationDetailsResponse>()
    val showDeleteSuccessDialog = MutableLiveData<Unit>()
    val updateAlertData = MutableLiveData<NotificationDetailsResponse>()
    val updateOfferData = MutableLiveData<NotificationDetailsResponse>()
    /**
     * Replaced by the first fetch and by every update's answer, so the list and count getters
     * below always read the newest response; before any answer it is an empty response.
     */
    var notificationDetailResponse = NotificationDetailsResponse()
    /**
     * Every request is added here so that onCleared can dispose those still pending.
     */
    private val disposables = CompositeDisposable()

    /**
     * orEmpty turns a null list in the response into an empty one, so callers need no null check.
     */
    val alertList: List<NotificationDetails> get() = notificationDetailResponse.alertList.orEmpty()
    val offerList: List<NotificationDetails> get() = notificationDetailResponse.offerList.orEmpty()
    val alertUnreadCount: Int get() = notificationDetailResponse.alertUnreadCount
    val offersUnreadCount: Int get() = notificationDetailResponse.offersUnreadCount

    init {
        // Loading is shown before the request; success dismisses it, and failure dismisses it
        // through onError.
        showLoading.value = Unit
        disposables.add(ApiClient.call(ApiClient.getApi().fetchNotifications(), { response ->
            dismissLoading.value = Unit
            // Stored before observers are told, so an observer reading alertList or offerList sees
            // the new data.
            notificationDetailResponse = response
            notificationResponseData.value = response
        }, ::onError))
    }

    fun updateUserAction(selectedItems: List<NotificationDetails>, action: String) {
        // The action goes out upper-cased, so "read" is sent as "READ"; the DELETE check ignores
        // case, so "delete" also shows the success dialog, and it fires before updateResponseData.
        update(selectedItems, action.uppercase()) { response ->
            if (action.equals(DELETE, true)) showDeleteSuccessDialog.value = Unit
            updateResponseData.value = response
        }
    }

    fun updateNotificationStatus(notificationDetails: NotificationDetails, type: String) {
        // One item marked READ; the answer goes to the list of its type through notifyList, not to
        // updateResponseData.
        update(listOf(notificationDetails), READ) { notifyList(type, it) }
    }

    fun deleteNotification(notificationDetails: NotificationDetails, type: String) {
        update(listOf(notificationDetails), DELETE) { notifyList(type, it) }
    }

    private fun notifyList(type: String, response: NotificationDetailsResponse) {
        // Any type other than OFFER (case ignored), ALERT or an unknown string alike, answers on
        // updateAlertData.
        if (type.equals(OFFER, true)) updateOfferData.value = response else updateAlertData.value = response
    }

    private fun update(items: List<NotificationDetails>, action: String, onDone: (NotificationDetailsResponse) -> Unit) {
        showLoading.value = Unit
        // Items without a notificationId are left out, so ids 4, null and 9 send "4,9", and an
        // empty selection sends an empty string.
        val body = mapOf("notificationIds" to items.mapNotNull { it.notificationId }.joinToString(","), "action" to action)
        disposables.add(ApiClient.call(ApiClient.getApi().updateNotifications(body), { response ->
            dismissLoading.value = Unit
            notificationDetailResponse = response
            onDone(response)
        }, ::onError))
    }

    /**
     * The failure path every request here shares: loading is dismissed before the error is shown.
     */
    private fun onError(info: ErrorInfo) {
        dismissLoading.value = Unit
        showError.value = info
    }

    override fun onCleared() {
        // Disposing the pending requests stops their callbacks from setting LiveData once the view
        // model is done.
        disposables.clear()
    }

    companion object {
        const val ALERT = "ALERT"
        const val OFFER = "OFFER"
        const val READ = "READ"
        const val DELETE = "DELETE"
    }
}
