/*
 * Contact screen that fills the call-centre phone numbers and email from shared preferences, then
 * shows relationship-manager details when the view model publishes them. onCreate binds the
 * layout, sets up the toolbar, writes the stored contacts and attaches click handlers, and only
 * then observes the view model. The view model's loading, error and details streams drive the
 * progress dialog, the error display and the manager rows. Tapping a row dials a number or opens
 * an email chooser, using either the stored value or the text currently shown.
 */
package com.bridenix.personalbanking.settings.contactus.views

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.databinding.ScreenContactUsBinding

class ContactUsScreen : AbstractActivity() {
    private lateinit var viewModel: ContactUsViewModel
    private lateinit var bindingView: ScreenContactUsBinding
    lateinit var toolbar: Toolbar

    /**
     * The phone and email handlers reread preferences on each tap, while the manager handlers read
     * whatever text the details observer last wrote into rmCall and rmEmail.
     */
    private fun assignClickListeners() {
        bindingView.viewCallCenter.setOnClickListener {
            CommonUtils.dialPhoneNumber(
                this,
                FABSharedPref.getString(
                    "LOCAL_CONTACT_CENTER_PHONE",
                    ""
                )
            )
        }
        bindingView.viewCallOutsideUae.setOnClickListener {
            CommonUtils.dialPhoneNumber(
                this,
                FABSharedPref.getString(
                    "GLOBAL_CONTACT_CENTER_PHONE",
                    ""
                )
            )
        }
        bindingView.viewEmailFab.setOnClickListener {
            composeEmail(
                FABSharedPref.getString(
                    "CONTACT_CENTER_EMAIL",
                    ""
                )
            )
        }
        bindingView.viewRmCall.setOnClickListener {
            CommonUtils.dialPhoneNumber(
                this,
                bindingView.rmCall.text as String
            )
        }
        bindingView.viewRmEmail.setOnClickListener {
            composeEmail(
                bindingView.rmEmail.text as String
            )
        }
    }

    private fun composeEmail(address: String) {
        // An empty address makes the tap do nothing, so a preference that was never set is ignored
        // without notice.
        if (!TextUtils.isEmpty(address)) {
            val intent = Intent(Intent.ACTION_SEND)
            // The message/rfc822 type makes the chooser offer apps that accept email messages.
            intent.type = "message/rfc822"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            try {
                startActivity(
                    Intent.createChooser(
                        intent, "Send Mail..."
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // Reached when no activity can take the chooser intent; the user gets a short
                // toast instead of a crash.
                Toast.makeText(
                    this,
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun updateToolbar() {
        // Runs after setContentView, since findViewById needs the inflated layout.
        toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar, R.drawable.ic_arrow_left_blue)
        enableBackNavigation()
        setToolBarTitle(getString(R.string.contact_us_title))
        hideCloseIcon()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingView = ScreenContactUsBinding.inflate(layoutInflater)
        setContentView(bindingView.root)
        updateToolbar()
        bindingView.callCenter.text =
            FABSharedPref.getString("LOCAL_CONTACT_CENTER_PHONE", "")
        bindingView.callFromOutsideUae.text =
            FABSharedPref.getString("GLOBAL_CONTACT_CENTER_PHONE", "")
        bindingView.emailFab.text =
            FABSharedPref.getString("CONTACT_CENTER_EMAIL", "")
        assignClickListeners()
        // Obtained after the listeners are attached; observers tied to this activity fire only
        // while it is at least started.
        viewModel = ViewModelProviders.of(this).get(ContactUsViewModel::class.java)

        viewModel.run {
            showLoading.observe(this@ContactUsScreen) { showProgresDialog() }
            dismissLoading.observe(this@ContactUsScreen) { hideProgressDialog() }
            showError.observe(this@ContactUsScreen) { errorInfo -> showError(errorInfo) }
            // The texts are written before the visibility checks, so a row that stays hidden can
            // still hold a value.
            updateDetails.observe(this@ContactUsScreen) { relationShipManager ->
                bindingView.rmName.text = relationShipManager?.name
                bindingView.rmCall.text = relationShipManager?.number
                bindingView.rmEmail.text = relationShipManager?.email
                relationShipManager!!.run {
                    // Visibility is only ever switched to VISIBLE here, so rows start in whatever
                    // state the layout gives them and stay shown once revealed; for example, a
                    // later update with an empty email leaves viewRmEmail visible.
                    if(isAvailable) {
                        bindingView.contactRelationManagerTitle.visibility = View.VISIBLE
                    }
                    if (!TextUtils.isEmpty(name)) {
                        bindingView.viewRmName.visibility = View.VISIBLE
                    }
                    if (!TextUtils.isEmpty(number)) {
                        bindingView.viewRmCall.visibility = View.VISIBLE
                    }
                    if(!TextUtils.isEmpty(email)) {
                        bindingView.viewRmEmail.visibility = View.VISIBLE
                    }
                }
            }
        }

    }
}
