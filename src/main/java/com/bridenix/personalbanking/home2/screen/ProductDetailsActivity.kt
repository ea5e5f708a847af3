/*
 * Sets up a products screen with a back-arrow toolbar titled from the products string and a help
 * icon on the right. Results that come back for the family-code request are only logged; all other
 * results go to the base activity.
 */
package com.bridenix.personalbanking.home2.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.BaseUtils

class ProductDetailsActivity : AbstractActivity() {

    companion object {
        lateinit var PRODUCT: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = setToolbar(getString(R.string.my_products), R.layout.app_bar_layout, false)
        // The same empty text is used for the toolbar setup and as the context passed to the help
        // handler.
        val emptyString = ""
        setupToolbar(toolbar, R.drawable.ic_back_arrow, emptyString)
        val rightIcon = setRightIcon(R.drawable.ic_get_help_white, View.OnClickListener { v: View? ->
            BaseUtils.onGetHelpClick(
                this@ProductDetailsActivity,
                emptyString
            )
        })
        // The non-null assertion throws if setRightIcon returns null; otherwise the icon's padding
        // becomes 2 pixels on each side.
        rightIcon!!.setPadding(2, 2, 2, 2)

    }

    override fun isUplift(): Boolean {
        return true
    }

    private fun pushTransactionDetails() {
        onRequest(R.id.rl_fcb_request_container, DetailsFcbFragment())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logTrace("on Activity result---------")
        // For the family-code request, the biller name and logo extras are read and logged only
        // when the result is OK and data is present; nothing else is done with them.
        if (requestCode == AppIntentConstants.OPEN_CHECK_FAMILY_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val name = data.getStringExtra(AppIntentConstants.BILLER_NAME)
                val images = data.getStringExtra(AppIntentConstants.BILLER_LOGO)
                logTrace("fcb Billing :", "Name $name IMAGE: $images")
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun getBundleProduct(product: Parcelable): Bundle {
        var bundle = Bundle()
        bundle.putParcelable(PRODUCT, product)
        return bundle
    }

 }
