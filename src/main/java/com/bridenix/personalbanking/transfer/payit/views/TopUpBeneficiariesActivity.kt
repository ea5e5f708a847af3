/*
 * Shows the beneficiary list for one of three flows, chosen by the BENEFICIARY_TYPE intent extra.
 * onCreate picks the flow and, for EDIRHAM and DUBAI_FIRST_CARD, checks an AppCache flag. It then
 * pushes the matching list fragment with this activity registered as its listener, or finishes
 * when nothing matches. The fragment reports back through onBeneficiariesAvailable, which shows or
 * hides the header and edit button. The edit button toggles a delete mode that toggleDeleteMode
 * forwards to whichever fragment was created, and onResume always clears that mode.
 */
package com.bridenix.personalbanking.transfer.payit.views

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.appsflyer.AppsFlyerAnalyticsTracker
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.widgets.PbButton
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.home.utils.AppsFlyerEventUtils
import com.bridenix.personalbanking.transfer.dubaifirstcard.views.DubaiFirstCardCardListFragment
import com.bridenix.personalbanking.transfer.prepaidcard.views.PrepaidCardListFragment

class TopUpBeneficiariesActivity : AbstractActivity(), BaseTopUpBeneficiariesFragment.TopUpBeneficiaryListener {

    /**
     * Shared by the edit-button click handler, toggleDeleteMode and onResume; each edit click sets
     * it to its opposite.
     */
    private var isInDeleteMode: Boolean = false
    private lateinit var editButton: PbButton
    private lateinit var beneficiaryHeader: PbTextView
    /**
     * At most one of these three fields is ever assigned per instance, by the add method onCreate
     * picks; toggleDeleteMode checks them in declaration order.
     */
    private var mPayItListFragment: PayItListFragment? = null
    private var mPrePaidCardListFragment: PrepaidCardListFragment? = null
    private var mDubaiFirstCardCardListFragment: DubaiFirstCardCardListFragment? = null

    companion object {
        /**
         * Intent extra key whose value must equal one of the three flow constants below; any other
         * value, or none, makes onCreate finish.
         */
        const val BENEFICIARY_TYPE: String = "beneficiary.type"
        const val PAYIT = "flow_PAYIT"
        const val EDIRHAM = "flow_EDIRHAM"
        const val DUBAI_FIRST_CARD = "flow_DUBAI_FIRST_CARD"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topup_beneficiaries)
        val toolbar = findViewById<Toolbar>(R.id.coreToolbar)
        val title = getString(R.string.str_beneficiaries)
        setupToolbar(toolbar, R.drawable.ic_back_arrow, title)
        enableBackNavigation()
        isInDeleteMode = false
        editButton = findViewById(R.id.edit_button)
        beneficiaryHeader = findViewById(R.id.txt_beneficiary_header)
        editButton.setOnClickListener {
            toggleDeleteMode(!isInDeleteMode)
        }
        // equals on the nullable extra returns false for a missing extra, so control falls through
        // to the later branches and finally the else.
        if (intent?.getStringExtra(BENEFICIARY_TYPE).equals(PAYIT)) {
            supportActionBar?.title = getString(R.string.pay_it_beneficiaries)
            addPayItFragment()
        } else if (intent?.getStringExtra(BENEFICIARY_TYPE) == EDIRHAM) {
            when {
                // The EDIRHAM flow opens only when the flag is present and true; an absent or
                // false flag finishes without pushing a fragment.
                AppCache.data.get("enable_fab_prepaid") != null -> {
                    val prepaidEnabled = AppCache.data.get("enable_fab_prepaid") as Boolean
                    if (prepaidEnabled) {
                        supportActionBar?.title = getString(R.string.ediirham_beneficiaries)
                        addPrePaidCardFragment()
                    } else {
                        finish()
                    }
                }
                else -> {
                    finish()
                }
            }
        } else if (intent?.getStringExtra(BENEFICIARY_TYPE) == DUBAI_FIRST_CARD) {
            // Same gate for the DUBAI_FIRST_CARD flow, with the flag read under this exact key
            // string, including its trailing space.
            if (AppCache.data.get("enable_dubai_first ") != null) {
                val isDubaiActivated =
                    AppCache.data.get("enable_dubai_first ") as Boolean
                if (isDubaiActivated) {
                    supportActionBar?.title = getString(R.string.dubai_first_beneficiaries)
                    addDubaiFirstCardFragment()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            Log.d("TopUpBeneficiaries", "No Beneficiary type found")
            finish()
        }

        // AppsFlyer deep link event
        val link = intent.getStringExtra("appsflyer_dynamic_link")
        // finish() above does not return from onCreate, so this check still runs for rejected
        // flows. The event name is logged and sent only when the link maps to a non-empty event.
        if (link != null && AppsFlyerEventUtils.getDeeplinkEvent(link).isNotEmpty()) {
            PbLogger.d("AppsFlyer Event", AppsFlyerEventUtils.getDeeplinkEvent(link))
            AppsFlyerAnalyticsTracker.logClickEvent(this,AppsFlyerEventUtils.getDeeplinkEvent(link))
        }

    }

    /**
     * Each add method keeps the fragment reference so toggleDeleteMode can reach it. It registers
     * the listener before pushing so callbacks land in onBeneficiariesAvailable.
     */
    private fun addDubaiFirstCardFragment() {
        mDubaiFirstCardCardListFragment = DubaiFirstCardCardListFragment()
        mDubaiFirstCardCardListFragment?.setBeneficiariesListener(this)
        pushFragment(mDubaiFirstCardCardListFragment as DubaiFirstCardCardListFragment)
    }

    private fun addPrePaidCardFragment() {
        mPrePaidCardListFragment = PrepaidCardListFragment()
        mPrePaidCardListFragment?.setBeneficiariesListener(this)
        pushFragment(mPrePaidCardListFragment as PrepaidCardListFragment)
    }


    private fun addPayItFragment() {
        mPayItListFragment = PayItListFragment()
        mPayItListFragment?.setBeneficiariesListener(this)
        pushFragment(mPayItListFragment as PayItListFragment)
    }

    /**
     * Called by the active list fragment. For an empty list (false), the header and edit button
     * are hidden and delete mode is forced off, so a fragment cannot stay in delete mode with no
     * visible way out.
     */
    override fun onBeneficiariesAvailable(available: Boolean) {
        if (available) {
            editButton.visibility = View.VISIBLE
            beneficiaryHeader.visibility = View.VISIBLE
            // DUBAI_FIRST_CARD uses the added_beneficiaries label; PAYIT and EDIRHAM use
            // added_accounts.
            var beneficiaryType =
                if (intent?.getStringExtra(BENEFICIARY_TYPE) == DUBAI_FIRST_CARD) {
                    getString(R.string.added_beneficiaries)
                } else {
                    getString(R.string.added_accounts)
                }
            beneficiaryHeader.text = beneficiaryType
        } else {
            beneficiaryHeader.visibility = View.GONE
            editButton.visibility = View.GONE
            toggleDeleteMode(false)
        }
    }

    /**
     * The button reads done while delete mode is on and edt otherwise. The flag is stored before
     * the text is chosen.
     */
    private fun toggleDeleteMode(deleteModeOn: Boolean) {
        isInDeleteMode = deleteModeOn
        editButton.text = getString(if (isInDeleteMode) R.string.done else R.string.edt)
        // The first non-null fragment wins. If none exists, the safe call on the last field does
        // nothing.
        if (mPayItListFragment != null) {
            mPayItListFragment?.setDeleteMode(deleteModeOn)
        } else if (mPrePaidCardListFragment != null) {
            mPrePaidCardListFragment?.setDeleteMode(deleteModeOn)
        } else {
            mDubaiFirstCardCardListFragment?.setDeleteMode(deleteModeOn)
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen always drops delete mode, resetting both the button label and
        // the fragment.
        if (isInDeleteMode) {
            toggleDeleteMode(false)
        }
    }

    override fun isUplift(): Boolean {
        return true
    }
}
