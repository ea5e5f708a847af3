/*
 * Hosts the FatcaCrs update screens and acts as their shared FatcaCrsListener, handing out the
 * CustomerOnboardFatca held inside profilefatcaCrs. It also serves as the progress listener,
 * passing stepper states to the FabInternationalProgressTopLayout found in onCreate. The toolbar
 * info item opens a tax-declaration bottom sheet and logs a click event.
 */
package com.bridenix.personalbanking.personaldetails.fatcacrs.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.appsflyer.AppsFlyerAnalyticsTracker
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.ThemeUtils
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbarV2
import com.bridenix.personalbanking.models.productselector.CustomerOnboardFatca
import com.bridenix.personalbanking.personaldetails.bean.ProfileFatcaCrs
import com.bridenix.personalbanking.productselector.fatca.FatcaCrsListener
import com.bridenix.personalbanking.transfer.listener.ProgressInternationalUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout

class ProfileFatcaCrsDetailActivity : NavigationComponentActivity(), FatcaCrsListener, ProgressInternationalUpdateListener {
    /**
     * This is assigned in onCreate, so updateProgressBar must not be called before then.
     */
    private lateinit var progressView: FabInternationalProgressTopLayout
    /**
     * getFatcaCrs returns the fatcaCrs inside this one instance, so the screens read and change
     * the same object.
     */
    var profilefatcaCrs = ProfileFatcaCrs();

    override fun getFatcaCrs(): CustomerOnboardFatca {
        return profilefatcaCrs.fatcaCrs
    }

    override fun isUplift(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that it is in place before any views are
        // inflated.
        setTheme(ThemeUtils.getTheme())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.show_new_profile_fatcacrs)

        val addNewAccountToolbar = findViewById<CenteredTitleToolbarV2>(R.id.toolbar_view)
        setupToolbar(addNewAccountToolbar, R.mipmap.back_arrow_icon, getString(R.string.paynow_payments))
        enableBackNavigation()
        setToolBarTitle(getString(R.string.update_fatca_crs))
        showQuestionIcon()
        progressView = findViewById(R.id.internationalProgressView)
        handleCloseClick()

    }

    fun handleCloseClick()
    {
        // The subscription is handed to setDisposable, and only the menuInfo item acts; other
        // toolbar items are ignored here.
        setDisposable(menuToolbarPublisher.subscribe { menuItem: MenuItem ->
            if (menuItem.itemId == R.id.menuInfo) {
                showInformationBottomSheet()
            }
        })
    }


    fun showInformationBottomSheet() {
        AppsFlyerAnalyticsTracker.logClickEvent(this, "fatca_form_info_btn_click")
        val bottomSheetFragment = FatcaTaxDeclarationBottomSheet()
        bottomSheetFragment.show(supportFragmentManager, "FatcaTaxDeclaration")
    }

    fun updateProgress(value: Int) {
        var progressbar = findViewById<ProgressBar>(R.id.progressBar)
        // A missing bar is skipped. A value of -1 hides the bar, while any other value, such as
        // 40, animates the bar to 40 and shows it.
        when(progressbar){
            null -> {}
            else -> {
                if(value!= -1) {
                    progressbar.setProgress(value, true)
                    progressbar.visibility = View.VISIBLE
                }else
                    progressbar.visibility = View.GONE
            }
        }
    }

    override fun stopBackNavigationOnCallSignError(): Boolean {
        return true
    }

    override fun updateProgressBar(stepperState: FabInternationalProgressTopLayout.STEPPER_STATE?) {
        progressView.updateProgressBar(stepperState)
    }
}
