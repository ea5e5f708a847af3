/*
 * Collects KYC inputs from the launching intent and hosts the document upload screen. It reads the
 * redirection target, supplementary-card KYC statuses, Emirates ID number and an optional document
 * type, then exposes them as properties that other code can read but only this class can set. The
 * toolbar title depends on the document type, and KYCDocumentUploadMasterFragment is pushed last.
 * respondWithSuccess ends the flow with an OK result.
 */
package com.bridenix.personalbanking.personaldetails.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.ThemeUtils
import com.bridenix.personalbanking.models.suppcard.SuppCardKYCStatuses

class KYCDocumentUploadActivity : AbstractActivity() {

    var redirectionTarget: String? = null
        private set
    var suppCardKYCStatuses: SuppCardKYCStatuses? = null
        private set
    var emiratesIdNumber: String? = null
        private set
    var docType: String? = null
        private set

    override fun isUplift(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // layout picks it up.
        setTheme(ThemeUtils.getTheme())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.supp_card_upload_content)

        redirectionTarget = intent.getStringExtra(REDIRECTION_TARGET)
        suppCardKYCStatuses = intent.getParcelableExtra("SUPP_CARD_KYC_STATUSES")
        emiratesIdNumber = intent.getStringExtra("EMIRATES_ID_NUMBER")

        // When the "type" extra is absent, docType stays null.
        if (intent.hasExtra("type")) {
            docType =  intent.getStringExtra(("type"))
        }

        setupToolbar(findViewById<Toolbar>(R.id.toolbar_uplift), R.drawable.ic_close_dark, getString(R.string.general_back))
        enableBackNavigation()

        // Kotlin's nullable equals returns false for null, so a missing type gets the Emirates ID
        // title. The match is case-sensitive, so only exactly "PASSPORT" selects the passport
        // title.
        if (docType.equals("PASSPORT")) {
            setToolBarTitle(getString(R.string.passport_upload_toolbar_title))
        } else {
            setToolBarTitle(getString(R.string.emirates_id_upload_toolbar_title))
        }

        pushFragment(KYCDocumentUploadMasterFragment())
    }

    companion object {
        const val FABSECURITY_REDIRECTION_TARGET = "FABSECURITY_REDIRECTION_TARGET"
        const val TARGET_FROM_APPLY_PREPAID_CARD = "target.from.apply.prepaid.card"
        const val EXPIRE_UPLOAD_DOCUMENTS = "target.from.expire.docments"
        /**
         * Only REDIRECTION_TARGET is read here. The other extras use literal keys.
         */
        const val REDIRECTION_TARGET = "REDIRECTION_TARGET"
    }

    fun respondWithSuccess(suppCardKYCStatuses: SuppCardKYCStatuses?) {
        val mIntent = Intent()
        // When statuses is null, the result is still RESULT_OK, but with an empty intent, so the
        // caller must handle a missing "SUPP_CARD_KYC_STATUSES" extra.
        suppCardKYCStatuses?.let {
            mIntent.putExtra("SUPP_CARD_KYC_STATUSES", it)
        }
        setResult(Activity.RESULT_OK, mIntent)
        finish()
    }

}
