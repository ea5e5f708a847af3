/*
 * Hosts the inbox screen: a toolbar with edit, select-all and back controls over a two-tab layout,
 * where tab 0 holds alerts and any other position holds offers. The view model is created first,
 * its LiveData streams are observed next, and the tabs are built last, because the tab titles read
 * the view model's unread counts. Once notification data arrives, tab 0 is selected, and every
 * selection or reselection pushes a fresh fragment for that tab. Edit mode is tracked in
 * isEditClicked and drives the toolbar labels, the tab enablement and the current fragment
 * together. The public methods pass user actions from the list into the view model.
 */
package com.bridenix.personalbanking.transfer.inbox.views

import android.app.ActionBar
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.common.widgets.v2.GenericAlertDialog
import com.bridenix.personalbanking.common.widgets.v2.GenericBottomSheetDetails
import com.bridenix.personalbanking.databinding.ActivityInboxBinding
import com.bridenix.personalbanking.models.AlertDialogParams
import com.bridenix.personalbanking.models.BottomSheetParams
import com.bridenix.personalbanking.models.inbox.response.NotificationDetails
import com.bridenix.personalbanking.models.inbox.response.NotificationDetailsResponse
import com.bridenix.personalbanking.transfer.inbox.viewmodel.InboxViewModel
import com.google.android.material.tabs.TabLayout
import java.util.Locale

class InboxActivity : AbstractActivity(), TabLayout.OnTabSelectedListener {
    /**
     * Assigned only by getViewModelObject; it must be set before setViewModel or addTabLayout run,
     * since both read it.
     */
    private lateinit var mViewModel: InboxViewModel

    private lateinit var mInBoxToolbar: Toolbar

    /**
     * Shows either a read-status label or, in edit mode, the count of selected items.
     */
    private lateinit var readStatusTextView: PbTextView
    private lateinit var vEdit: PbTextView
    private lateinit var vSelectAll: PbTextView
    private lateinit var vBack: ImageView
    private lateinit var bindingView: ActivityInboxBinding

    /**
     * True while edit mode is on; it is toggled by the edit button, cleared after every
     * updateResponseData emission, and can be set from outside through setEditClicked.
     */
    private var isEditClicked: Boolean = false

    /**
     * Replaced with a new instance on every selection of its tab, so only the latest pushed
     * fragment is reachable here.
     */
    private lateinit var mAlertListFragment: InboxAlertsFragment
    private lateinit var mOfferListFragment: InboxOffersFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags and status-bar styling are applied before super.onCreate; the
        // transparent bar with light appearance gives dark status-bar icons over the screen
        // background.
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(android.R.color.transparent)
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
        }

        super.onCreate(savedInstanceState)
        bindingView = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(bindingView.root)

        mInBoxToolbar = findViewById(R.id.toolbar_inbox)
        val actionBar: ActionBar? = actionBar
        actionBar?.setCustomView(mInBoxToolbar)

        setSupportActionBar(mInBoxToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        readStatusTextView = mInBoxToolbar.findViewById(R.id.tv_mark_as_read)
        vEdit = mInBoxToolbar.findViewById(R.id.tv_edit)
        vSelectAll = mInBoxToolbar.findViewById(R.id.tv_select_all)
        vBack = mInBoxToolbar.findViewById(R.id.back)

        readStatusTextView.text = getString(R.string.inbox_mark_all_as_read)
        vSelectAll.visibility = View.GONE
        vBack.visibility = View.VISIBLE
        vEdit.text = getString(R.string.text_edit)
        // Edit stays disabled until the first notificationResponseData emission enables it, so
        // edit mode cannot start before any list exists.
        vEdit.isEnabled = false
        vEdit.setOnClickListener {

            // The label text and tab state are switched together with the flag, so entering and
            // leaving edit mode always mirror each other.
            if (isEditClicked == true) {
                isEditClicked = false
                vEdit.text = getString(R.string.text_edit)
                readStatusTextView.text = getString(R.string.inbox_read_status)
                vSelectAll.visibility = View.GONE
                vSelectAll.text = getString(R.string.mark_as_select_all)
                vBack.visibility = View.VISIBLE
                enableTabLayout()
                updateInboxFragment(false)
            } else {
                isEditClicked = true
                vEdit.text = getString(R.string.text_cancel)
                readStatusTextView.text =
                    String.format(Locale.ENGLISH, getString(R.string.inbox_items_selected), 0)
                vSelectAll.visibility = View.VISIBLE
                vSelectAll.text = getString(R.string.mark_as_select_all)
                vBack.visibility = View.GONE
                // The tabs are locked while editing, so the fragment that received
                // setEditClickListener(true) stays the current one until edit mode ends.
                disableTabLayout()
                updateInboxFragment(true)
            }
        }
        vBack.setOnClickListener {
            finish()
        }
        vSelectAll.setOnClickListener {
            // The current label decides the action: the "select all" label selects everything and
            // flips to "deselect all", and the other label does the reverse.
            if(vSelectAll.text == getString(R.string.mark_as_select_all)) {
                vSelectAll.text = getString(R.string.mark_as_deselect_all)
                updateSelectClickListener(true)
            }
            else {
                vSelectAll.text = getString(R.string.mark_as_select_all)
                updateSelectClickListener(false)
            }
        }

        // The order matters: the view model must exist before observers attach and before
        // addTabLayout builds titles from its unread counts.
        getViewModelObject()
        setViewModel()
        addTabLayout()
    }

    private fun updateSelectClickListener(isClicked: Boolean) {
        // Position 0 routes to the alerts fragment and every other position to the offers
        // fragment; the same split is used in updateInboxFragment and the tab callbacks.
        if (0 == bindingView.notificationAlertsTab.selectedTabPosition)
            mAlertListFragment.selectClicked(isClicked)
        else
            mOfferListFragment.selectClicked(isClicked)
    }

    private fun updateInboxFragment(isEdit: Boolean) {
        if (0 == bindingView.notificationAlertsTab.selectedTabPosition) {
            mAlertListFragment.setEditClickListener(isEdit)
        } else {
            mOfferListFragment.setEditClickListener(isEdit)
        }
    }

    private fun setViewModel() {
        mViewModel.apply {
            showLoading.observe(this@InboxActivity) {
                showProgresDialog()
            }
            dismissLoading.observe(this@InboxActivity) {
                hideProgressDialog()
            }
            showError.observe(this@InboxActivity) {
                showError(it!!)
            }
            // The first tab was already selected when it was added, so select() here lands in
            // onTabReselected, which pushes the alerts fragment and sets the edit button's
            // visibility.
            mViewModel.notificationResponseData.observe(this@InboxActivity) { response ->
                updateTabTitle()
                bindingView.notificationAlertsTab.getTabAt(0)?.select()

                vEdit.isEnabled = true
            }
            // After an update completes, the whole toolbar is put back in normal mode and the tabs
            // are unlocked. Reselecting the current tab then rebuilds its fragment with fresh
            // data.
            mViewModel.updateResponseData.observe(this@InboxActivity) { response ->
                updateTabTitle()
                isEditClicked = false
                vEdit.text = getString(R.string.text_edit)
                readStatusTextView.text = getString(R.string.inbox_mark_all_as_read)
                vSelectAll.visibility = View.GONE
                vBack.visibility = View.VISIBLE
                enableTabLayout()
                updateInboxFragment(false)

                vEdit.isEnabled = true
                bindingView.notificationAlertsTab.getTabAt(
                    bindingView.notificationAlertsTab.selectedTabPosition
                )?.select()
            }
            // Each emission shows a fresh bottom sheet; its primary button has an empty listener,
            // so tapping it does nothing here.
            mViewModel.showDeleteSuccessDialog.observe(this@InboxActivity) {
                val params =
                    BottomSheetParams()
                params.isDraggable = true
                params.icon = R.drawable.ic_bottom_sheet
                params.title = getString(R.string.alerts_delete_success)
                params.setBodies(listOf(getString(R.string.alerts_delete_success_message)))
                params.primaryButtonText = getString(R.string.text_ok)
                params.isTopIconShown = true

                val bottomSheetDetails: GenericBottomSheetDetails =
                    GenericBottomSheetDetails.getInstance(params)

                bottomSheetDetails.setPrimaryButtonListener {}
                bottomSheetDetails.isCancelable = true
                bottomSheetDetails.show(supportFragmentManager, "GenericBottomSheet")
            }
            mViewModel.updateOfferData.observe(this@InboxActivity) { response ->
                updateTabTitle()
                // The offers fragment exists only once its tab has been shown
                if (this@InboxActivity::mOfferListFragment.isInitialized) {
                    mOfferListFragment.updateResponse(response!!)
                }
            }
            mViewModel.updateAlertData.observe(this@InboxActivity) { response ->
                updateTabTitle()
                // The alerts fragment exists only once its tab has been shown
                if (this@InboxActivity::mAlertListFragment.isInitialized) {
                    mAlertListFragment.updateResponse(response!!)
                }
            }
        }
    }

    private fun addTabLayout() {
        // The titles reflect the view model's unread counts at the time the tabs are built;
        // updateTabTitle refreshes them later.
        var mAlertSpannableString: SpannableString? = SpannableString(getAlertTitle())
        var mOfferSpannableString: SpannableString? = SpannableString(getOfferTitle())
        mAlertSpannableString = getEnabledTitle(mAlertSpannableString!!)
        mOfferSpannableString = getEnabledTitle(mOfferSpannableString!!)

        bindingView.notificationAlertsTab.addTab(
            bindingView.notificationAlertsTab.newTab()
                .setText(mAlertSpannableString)
        )
        bindingView.notificationAlertsTab.addTab(
            bindingView.notificationAlertsTab.newTab()
                .setText(mOfferSpannableString)
        )

        // The listener is attached after both tabs are added. Adding the first tab selects it
        // without a callback, so no fragment is pushed until notificationResponseData selects tab
        // 0.
        bindingView.notificationAlertsTab.addOnTabSelectedListener(this)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // If the already selected tab is clicked - onTabSelected() will not be called.
        if (tab!!.position == 0) {
            addAlertListFragment()
        } else {
            addOfferFragment()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Each selection creates and pushes a new fragment instance rather than reusing the
        // previous one.
        if (tab!!.position == 0) {
            addAlertListFragment()
        } else {
            addOfferFragment()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    private fun addAlertListFragment() {
        // The edit button appears only when the alerts list in the view model has items; the view
        // model must already hold data at this point.
        if (mViewModel.alertList.isNotEmpty()) {
            vEdit.visibility = View.VISIBLE
        } else {
            vEdit.visibility = View.GONE
        }
        mAlertListFragment = InboxAlertsFragment()
        pushFragment( false, mAlertListFragment)
    }

    private fun addOfferFragment() {
        if (mViewModel.offerList.isNotEmpty()) {
            vEdit.visibility = View.VISIBLE
        } else {
            vEdit.visibility = View.GONE
        }
        mOfferListFragment = InboxOffersFragment()
        pushFragment( false, mOfferListFragment)
    }

    private fun disableTabLayout() {
        updateTabTextColor(false)
        // Every touchable view inside the tab layout is disabled and dimmed to 40% opacity, not
        // only the two tab views.
        for (view in bindingView.notificationAlertsTab.touchables) {
            view.isEnabled = false
            view.alpha = 0.4f
        }
    }

    private fun enableTabLayout() {
        updateTabTextColor(true)
        // Re-enabling targets the two tab views by index and restores full opacity.
        bindingView.notificationAlertsTab.getTabAt(0)?.view?.isEnabled = true
        bindingView.notificationAlertsTab.getTabAt(0)?.view?.alpha = 1.0f
        bindingView.notificationAlertsTab.getTabAt(1)?.view?.isEnabled = true
        bindingView.notificationAlertsTab.getTabAt(1)?.view?.alpha = 1.0f
    }

    private fun updateTabTextColor(isEnable: Boolean) {
        if (isEnable) {
            if (bindingView.notificationAlertsTab != null) {
                bindingView.notificationAlertsTab.getTabAt(0)
                    ?.setText(getEnabledTitle(SpannableString(getAlertTitle())))
                bindingView.notificationAlertsTab.getTabAt(1)
                    ?.setText(getEnabledTitle(SpannableString(getOfferTitle())))
            }
        } else {
            if (bindingView.notificationAlertsTab != null) {
                bindingView.notificationAlertsTab.getTabAt(0)
                    ?.setText(getDisabledTitle(SpannableString(getAlertTitle())))
                bindingView.notificationAlertsTab.getTabAt(1)
                    ?.setText(getDisabledTitle(SpannableString(getOfferTitle())))
            }
        }
    }

    private fun updateTabTitle() {
        if (bindingView.notificationAlertsTab != null) {
            bindingView.notificationAlertsTab.getTabAt(0)
                ?.setText(getEnabledTitle(SpannableString(getAlertTitle())))
            bindingView.notificationAlertsTab.getTabAt(1)
                ?.setText(getEnabledTitle(SpannableString(getOfferTitle())))
        }
    }

    private fun getAlertTitle(): String {
        var alertTitle = getString(R.string.alerts)
        // A zero count gives the plain label; any other count, including a negative one, is
        // formatted into the unread template. Locale.ENGLISH keeps the digits Western whatever the
        // device locale.
        if (mViewModel.alertUnreadCount != 0) {
            alertTitle = java.lang.String.format(
                Locale.ENGLISH,
                getString(R.string.unread_alerts),
                mViewModel.alertUnreadCount
            )
        }
        return alertTitle
    }

    private fun getOfferTitle(): String {
        var offerTitle = getString(R.string.offers)
        // Works the same as getAlertTitle, but uses the offers unread count and templates.
        if (mViewModel.offersUnreadCount != 0) {
            offerTitle = java.lang.String.format(
                Locale.ENGLISH,
                getString(R.string.unread_offers),
                mViewModel.offersUnreadCount
            )
        }
        return offerTitle
    }

    /**
     * Colours the text before the first space; for a title whose first space is at index 2,
     * characters 0 and 1 receive the colour span. A title with no space is returned unstyled. The
     * span is set on the passed-in SpannableString itself, so the returned object is always the
     * argument.
     */
    private fun getEnabledTitle(mSpannableString: SpannableString): SpannableString {
        var mSpannableStringEnable: SpannableString? = null
        val position = mSpannableString.indexOf(" ")
        if (position >= 0) {
            val spannableString = mSpannableString
            mSpannableStringEnable = spannableString
            mSpannableStringEnable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.neon_foreground_text
                    )
                ), 0, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (mSpannableStringEnable != null) {
            return mSpannableStringEnable
        }
        return mSpannableString
    }

    /**
     * Applies the same colour span to the text before the first space, and returns the argument
     * unchanged when there is no space.
     */
    private fun getDisabledTitle(mSpannableString: SpannableString): SpannableString {
        var mSpannableStringEnable: SpannableString? = null
        val position = mSpannableString.indexOf(" ")
        if (position >= 0) {
            val spannableString = mSpannableString
            mSpannableStringEnable = spannableString
            mSpannableStringEnable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.neon_foreground_text
                    )
                ), 0, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (mSpannableStringEnable != null) {
            return mSpannableStringEnable
        }
        return mSpannableString
    }

    fun openWebPageInBrowser(url: String?) {
        // A null URL is ignored. The code first tries any activity that can view the URI, then
        // falls back to the main browser app with the URI attached. If neither resolves, nothing
        // happens and no error is shown.
        if (url != null) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                val it = Intent.makeMainSelectorActivity(
                    Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER
                )
                it.data = uri
                if (it.resolveActivity(packageManager) != null) {
                    startActivity(it)
                }
            }
        }
    }

    fun makeOptionCall(selectedItems: ArrayList<NotificationDetails>, action: String) {

        // "DELETE" is matched without regard to case and must be confirmed in a dialog first;
        // every other action goes straight to the view model.
        if (true == action.equals("DELETE", true)) {
            displayDeleteRequestDialog(selectedItems, action)
        }
        else {
            mViewModel.updateUserAction(selectedItems, action)
        }
    }

    private fun displayDeleteRequestDialog(
        selectedItems: ArrayList<NotificationDetails>,
        option: String
    ) {
        val alertBuilder = AlertDialogParams()
        alertBuilder.title = getString(R.string.alert)
        alertBuilder.message = getString(R.string.alerts_delete_confirmation)
        alertBuilder.positiveButtonText = getString(R.string.text_yes)
        alertBuilder.negativeButtonText = getString(R.string.cancel)
        alertBuilder.isDangerAction = true

        val alertDialog = GenericAlertDialog.getInstance(alertBuilder)

        // The same list and action string that were passed in are sent to the view model only on
        // confirmation; cancelling or dismissing sends nothing.
        alertDialog.setPositiveButtonListener {
            mViewModel.updateUserAction(selectedItems, option)
        }

        alertDialog.setNegativeButtonListener {
        }

        alertDialog.isCancelable = true
        alertDialog.show(supportFragmentManager, "GenericAlertDialog")
    }

    fun isEditClicked(): Boolean {
        return isEditClicked
    }

    /**
     * Only the flag changes here; the toolbar labels, tabs and fragment are left as they are.
     */
    fun setEditClicked(isEditClicked: Boolean) {
        this.isEditClicked = isEditClicked
    }

    fun updateNotificationStatus(
        notificationDetails: NotificationDetails,
        type: String
    ) {
        mViewModel.updateNotificationStatus(notificationDetails, type)
    }

    fun deleteNotification(
        notificationDetails: NotificationDetails,
        type: String
    ) {
        mViewModel.deleteNotification(notificationDetails, type)
    }

    fun updateSelectedItemCount(count: Int) {
        // The cancel label marks edit mode, so counts reported outside edit mode leave the
        // read-status text untouched.
        if (vEdit.text == getString(R.string.text_cancel)) {
            readStatusTextView.text = String.format(
                Locale.ENGLISH,
                getString(R.string.inbox_items_selected), count
            )
        }
    }

    fun updateSelectText(isChecked:Boolean) {
        // Keeps the select-all label in step with the list, so the next tap on it does the
        // opposite of the current state.
        if(isChecked)
            vSelectAll.text = getString(R.string.mark_as_deselect_all)
        else
            vSelectAll.text = getString(R.string.mark_as_select_all)
    }

    override fun isUplift(): Boolean {
        return true
    }

    fun getViewModelObject(): InboxViewModel {
        // Each call builds a new view model and replaces the field, so observers attached earlier
        // would stay on the old instance.
        mViewModel = InboxViewModel()
        return mViewModel
    }

    fun isNotificationActionLabelAvailable(notificationDetails: NotificationDetails): Boolean {
        // True only when the action label and its description are both non-null.
        if ((notificationDetails.notificationActionLabel!=null) && (notificationDetails.notificationActionLabel!!.description != null)) {
            return true
        }
        return false
    }

    fun isNotificationActionType(notificationDetails: NotificationDetails): Boolean {
        // Only the three exact, case-sensitive short codes count as an action type; a null type or
        // any other code gives false.
        if ((notificationDetails.notificationActionType!=null) && ((notificationDetails.notificationActionType!!.shortCode == "DEEP_LINK") ||
                    (notificationDetails.notificationActionType!!.shortCode == "URL") ||
                    (notificationDetails.notificationActionType!!.shortCode == "CALL_API"))) {
            return true
        }
        return false
    }

    fun getNotificationResponse(): NotificationDetailsResponse {
        // Returns the view model's current response object directly.
        return mViewModel.notificationDetailResponse
    }
}
