/*
 * Shows a full-screen bottom sheet that promotes an external wallet app, then either launches that
 * app or opens its Play Store listing. onCreate inflates the sheet, wires the cancel and sign-up
 * taps, and relabels the button when the package is installed. Sign-up opens a confirmation sheet
 * whose wording also depends on that install check. Its confirm button calls logoutUser, while the
 * choice between launching and the store is made in the logoutListener override. Each decision
 * queries the package manager again rather than caching the result.
 */
package com.bridenix.personalbanking.transfer.payit.views

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.widgets.CustomBottomSheetDialog
import com.bridenix.personalbanking.common.widgets.PbButton
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.common.widgets.v2.GenericBottomSheetDetails
import com.bridenix.personalbanking.models.BottomSheetParams

class WhyPayItActivity : AbstractActivity() {

    private lateinit var btnSignMeUp: PbButton
    private lateinit var tvPayItLink: PbTextView

    override fun isUplift() = true

    /**
     * Runs the install check again at this point, so an app installed while the sheet was open is
     * launched instead of the store listing.
     */
    override fun logoutListener() {
        if (isPayItInstalled()) {
            openPayItApp()
        } else {
            openPlayStoreStore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val bottomSheetDialog = CustomBottomSheetDialog()
        // The parent is passed only so the root's layout params resolve, and attachToRoot is false
        // because the view is handed to the dialog as its customView.
        val bottomSheet: View =
            LayoutInflater.from(this).inflate(
                R.layout.layout_why_pay_it, findViewById<ViewGroup>(
                    R.id.bottomSheet
                ), false
            )

        btnSignMeUp = bottomSheet.findViewById(R.id.btnSignMeUp)
        tvPayItLink = bottomSheet.findViewById(R.id.tvPayItLink)

        // Without LinkMovementMethod, the anchor built by getDeclarationContent would show as
        // styled text but ignore taps.
        tvPayItLink.movementMethod = LinkMovementMethod.getInstance()
        tvPayItLink.text = getDeclarationContent()
        tvPayItLink.setLinkTextColor(ContextCompat.getColor(this, R.color.backcolor_red))

        bottomSheet.findViewById<PbTextView>(R.id.tvCancel).setOnClickListener {
            onBackPressed()
        }
        btnSignMeUp.setOnClickListener {
            showAlertDialog()
        }
        if (isPayItInstalled()) btnSignMeUp.text = getString(R.string.openpayitapp)

        with(bottomSheetDialog) {
            customView = bottomSheet
            setRoundCornerTheme(true)
            // With cancel and drag both disabled, the tvCancel tap and the sign-up flow are the
            // only ways out of the sheet.
            isCancelable = false
            isDraggable = false
            pushSelectFullScreenDialog(this)
        }
    }

    override fun onResume() {
        super.onResume()
        hideToolbar()
    }

    private fun getDeclarationContent(): Spanned {
        // Wraps the pay_it_app string in an anchor and appends it after the intro text and a
        // space, so the result reads as a sentence followed by a clickable app name.
        val link = String.format(
            "<a href=\"%s\">",
            "https://wallet.example"
        ) + resources.getString(R.string.pay_it_app) + "</a>"
        return Html.fromHtml(this.getString(R.string.pay_it_app_text) + " " + link, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun openPayItApp() {
        // A null launch intent, meaning the package is missing or has no launcher activity, makes
        // this a silent no-op.
        val launchIntent = packageManager.getLaunchIntentForPackage("com.payit.wallet")
        if (launchIntent != null) {
            startActivity(launchIntent)
        }
    }

    private fun openPlayStoreStore() {
        // The market scheme needs a store app to handle it; when none exists,
        // ActivityNotFoundException leads to the web listing for the same package id.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.payit.wallet" + "&hl=en")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.payit.wallet" + "&hl=en")))
        }
    }

    fun isPayItInstalled(): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed; flags 0 requests no extra info.
            FABApplication.getAppContext().packageManager.getPackageInfo("com.payit.wallet", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @SuppressLint("InflateParams")
    fun showAlertDialog() {
        // The title and the body are chosen by two separate install checks inside apply, and the
        // body list always holds exactly one string.
        val bottomSheetParams = BottomSheetParams().apply {
            icon = R.drawable.ic_paid
            title = if (isPayItInstalled()) getString(R.string.confirm_open_payit)
            else getString(R.string.payit_not_installed)

            val arrayList = arrayListOf<String>()
            val text1 = if (isPayItInstalled()) getString(R.string.open_payit)
            else getString(R.string.please_install_playit)

            arrayList.add(text1)
            bodies = arrayList
            isDraggable = false
            topIconShown = true
            primaryButtonText = getString(R.string.confirm)
            tertiaryButtonText = getString(R.string.cancel)
        }
        val dialogFragment = GenericBottomSheetDetails.getInstance(bottomSheetParams)
        dialogFragment.setPrimaryButtonListener {
            logoutUser()
        }
        dialogFragment.setTertiaryButtonListener { }
        dialogFragment.show(supportFragmentManager, "GenericBottomSheet")
    }
}
