/*
 * Shows a fixed staff validation error screen with a lock image, an error heading, a description
 * chosen from the launching intent, and a button back to home. The toolbar is first set up with
 * the account type title and the back arrow is hidden. The title is then replaced by the back home
 * header, so the later call wins. Nothing is stored between calls; every view is filled once from
 * onCreate.
 */
package com.bridenix.personalbanking.applynewproduct.views

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.widgets.PbButton
import com.bridenix.personalbanking.common.widgets.PbTextView

class StaffValidationErrorActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_validation_error)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val title = getString(R.string.title_choose_your_account_type)
        setupToolbar(toolbar, R.menu.generic_menu, title)
        hideBackNavigation()
        setToolBarTitle(getString(R.string.header_back_home))
        initViews()
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.error_image).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_54x48_lock))
        findViewById<PbTextView>(R.id.error_title_text_view).text = getString(R.string.error)
        findViewById<PbTextView>(R.id.error_sub_title_text_view).text = getDescription()
        findViewById<PbButton>(R.id.home_button).text = getString(R.string.proceed_button_text)
        // The button is the only way off this screen shown here, because back navigation is hidden
        // above.
        findViewById<PbButton>(R.id.home_button).setOnClickListener {
            backToHome(this)
        }
    }

    /**
     * A "JOURNEY_FLOW_KEY" of "ETB_STAFF_CC" picks the credit card staff error text. Any other
     * value, a missing key or no extras at all give the general staff error text.
     */
    private fun getDescription(): String {
        return when {
            intent.extras != null && intent.extras!!.getString("JOURNEY_FLOW_KEY") != null -> {
                return when (intent.extras!!.getString("JOURNEY_FLOW_KEY")) {
                    "ETB_STAFF_CC" -> getString(R.string.desc_ooo_staff_error_cc)
                    else -> getString(R.string.desc_ooo_staff_error)
                }
            }
            else -> {
                getString(R.string.desc_ooo_staff_error)
            }
        }
    }
}
