/*
 * The customer's saved billers, asked from the bank's back end through the API client: each is
 * listed by name and a tap hands it to the screen as a PayUtilityBean. Whether any is set up is
 * kept for CommonUtils.isPaymentSetup; the screen is told when the list changes, and switches
 * the delete mode.
 */
package com.bridenix.personalbanking.payments.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.models.beneficiary.Biller
import com.bridenix.personalbanking.payments.beans.MarkerUtilityInterface
import com.bridenix.personalbanking.payments.beans.PayUtilityBean
import com.bridenix.personalbanking.payments.beans.ServiceProviderBean
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.Disposable

/**
 * Rows are plain text views built in code, one per biller; the fragment keeps no adapter and no
 * list of rows besides the layout itself.
 */
class BillerListFragment : Fragment() {

    interface BillerListListener {
        fun onBillerListUpdate()
        fun onBillerSelection(mui: MarkerUtilityInterface, billerName: String)
        fun onConnectionTypeSelection(serviceProvider: ServiceProviderBean, s: String)
    }

    /**
     * The listener may be null; every call to it is null-safe, so events raised before
     * setBillerListListener are dropped.
     */
    private var listener: BillerListListener? = null
    /**
     * The pending fetch. It is disposed before a new fetch and in onDestroyView, so an old answer
     * cannot overwrite a newer list or reach a destroyed view.
     */
    private var request: Disposable? = null
    /**
     * Replaced whole on each successful answer; a null list in the answer becomes empty, so this
     * is never null.
     */
    var billers: List<Biller> = emptyList()
        private set
    var isInDeleteMode = false
        private set

    fun setBillerListListener(listener: BillerListListener) {
        this.listener = listener
    }

    /**
     * Only stores the flag; showBillers does not read it, so the rows stay the same in either
     * mode.
     */
    fun setDeleteMode(deleteMode: Boolean) {
        isInDeleteMode = deleteMode
    }

    /**
     * showBillers casts the view to LinearLayout, so the root must stay a LinearLayout or no rows
     * are shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fetchBillers()
    }

    fun fetchBillers() {
        request?.dispose()
        // The error callback is empty: on failure the list, the cache flag and the listener all
        // keep their earlier state.
        request = ApiClient.call(ApiClient.getApi().fetchBillers(), { response ->
            billers = response.billers.orEmpty()
            // Written before the listener runs, so a listener that reads the payment-setup flag
            // sees the value from this answer.
            AppCache.addToAppCache(CommonUtils.PAYMENT_SETUP, billers.isNotEmpty())
            showBillers()
            listener?.onBillerListUpdate()
        }, {})
    }

    private fun showBillers() {
        val list = view as? LinearLayout ?: return
        // Clears the old rows first, so a refetch of two billers leaves two rows, not four.
        list.removeAllViews()
        billers.forEach { biller ->
            list.addView(PbTextView(list.context).apply {
                text = biller.billerName
                // A null billerName shows blank text and is passed on as an empty string.
                setOnClickListener { listener?.onBillerSelection(PayUtilityBean(biller), biller.billerName.orEmpty()) }
            })
        }
    }

    override fun onDestroyView() {
        // Cancels the fetch before the view goes, so its answer never reaches a destroyed view.
        request?.dispose()
        super.onDestroyView()
    }
}
