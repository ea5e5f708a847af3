/*
 * Hosts one of two profile-update screens in a single activity, picking the fragment from the
 * IPPType passed in the launching intent. onCreate sets the layout, copies the intent extras into
 * fields, enables back navigation, then configures the toolbar and pushes either the mobile-number
 * fragment or the KYC document fragment. The extras must be read first, because the toolbar step
 * reads ippType.
 */
package com.bridenix.personalbanking.instantpayment.views.enrollment.initialsettings.updateprofile

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.instantpayment.utils.IPPType
import com.bridenix.personalbanking.models.account.request.CustEstmtPreferenceResponse
import com.bridenix.personalbanking.personaldetails.views.KYCDocumentUploadMasterFragment
import com.bridenix.personalbanking.personaldetails.views.UpdatePersonalDetailsMasterFragment

/**
 * Use
 * Document Changes - KYC Activity
 * Update Mobile Number Activity
 */
class IPPProfileUpdateActivity : AbstractDaggerActivity() {

    /**
     * Filled from the "email_preferences" extra when present and left null otherwise.
     */
    private var mEmailResponse: CustEstmtPreferenceResponse? = null
    lateinit var toolbar: Toolbar
    /**
     * Has no default value: the launching intent must carry CURRENT_ACTIVE_IPP_TYPE, or reading it
     * in getIntentData throws.
     */
    lateinit var ippType: IPPType
    /**
     * Stays true when the intent has no IS_FROM_ENROLLMENT extra.
     */
    var isFromEnrollment: Boolean = true

    companion object {
        const val CURRENT_ACTIVE_IPP_TYPE = "CURRENT_ACTIVE_IPP_TYPE"
        const val IS_FROM_ENROLLMENT = "IS_FROM_ENROLLMENT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ipp_profile_update)
        getBundleExtras()
        enableBackNavigation()
        getIntentData()
    }

    private fun getBundleExtras() {
        intent.extras?.let {
            if (it.containsKey(CURRENT_ACTIVE_IPP_TYPE)) {
                // The stored extra must be an IPPType; a value of any other type fails this cast
                // with ClassCastException.
                this.ippType = it.get(CURRENT_ACTIVE_IPP_TYPE) as IPPType
            }
            if (it.containsKey(IS_FROM_ENROLLMENT)) {
                this.isFromEnrollment = it.get(IS_FROM_ENROLLMENT) as Boolean
            }
            if (it.containsKey("email_preferences")) {
                mEmailResponse = it.get("email_preferences") as CustEstmtPreferenceResponse
            }

        }

    }


    private fun getIntentData() {

        toolbar = findViewById(R.id.tb_settings)
        val navigationIcon =getString(R.string.properties_settings_navigationIcon)
        setupToolbar(
            toolbar,
            R.drawable.fab_ic_arrow_right,navigationIcon
        )
        // Only UPDATE_MOBILE takes this branch; every other IPPType gets the document-changes
        // title and the KYC upload fragment.
        if (ippType == IPPType.UPDATE_MOBILE) {
            val title=getString(R.string.update_mobile_number);
            setToolBarTitle(title)
            toolbar.setTitleTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorBrandHighlitePrimary
                )
            )
            pushFragment(UpdatePersonalDetailsMasterFragment())
        } else {
            val title=getString(R.string.document_changes);
            setToolBarTitle(title)
            toolbar.setTitleTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorBrandHighlitePrimary
                )
            )
            pushFragment(KYCDocumentUploadMasterFragment())
        }
    }

    /**
     * Replaces whatever title getIntentData set; toolbar is lateinit, so this can only be called
     * after onCreate has run.
     */
    fun setToolbarText() {
        toolbar.title = getString(R.string.ipp_settings_profile_update_title)
    }

}
