/*
 * Routes a clearance-letter request to one of three starting screens, chosen from the setup
 * response passed in the launching intent, and then hosts that flow under a toolbar and a step
 * progress header. The navigation graph's start destination is rewritten in onCreate, so the flow
 * opens on the chosen screen rather than the graph's default start. Fragments share the setup
 * response and the user's request through the getters and updateClearanceRequest, and they can
 * open a bottom panel for calling a local or global contact center. Back presses are offered to
 * the front fragment before the default handling.
 */
package com.bridenix.personalbanking.services.clearanceletter.views

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.views.NavBackClickListener
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.common.widgets.CustomAlertDialog
import com.bridenix.personalbanking.models.account.responses.ClearanceLetterCardsResponse
import com.bridenix.personalbanking.models.clearanceletter.ClearanceLetterUserAction
import com.bridenix.personalbanking.transfer.listener.ProgressNewUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout

class ClearanceLetterActivity : NavigationComponentActivity(), ProgressNewUpdateListener {

    private lateinit var fabProgressLayoutView: FabNewProgressTopLayout
    private var clearanceRequest = ClearanceLetterUserAction()
    /**
     * Set only when the intent carries the setup extra. If the extra is missing,
     * getClearanceLoanCardResponse throws UninitializedPropertyAccessException.
     */
    private lateinit var clearanceLoanCardResponse: ClearanceLetterCardsResponse


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clearance_letter)
        val toolbar = findViewById<CenteredTitleToolbar>(R.id.custom_toolbar)
        setupToolbar(toolbar, R.menu.dashboard_overflow_menu)
        toolbar.title = getString(R.string.account_closure_toolbar_title)
        toolbar.setTitleTextColor(
            ContextCompat.getColor(this, R.color.figid_icon_sundownColor)
        )
        enableBackNavigation()
        fabProgressLayoutView = findViewById(R.id.fab_progress_top_layout)
        intent.getParcelableExtra<ClearanceLetterCardsResponse>("clearance_setup")?.let {
            clearanceLoanCardResponse = it
            // Order matters here. A customer flagged as not eligible goes to the no-dashboard
            // screen even if the no-eligible-product flag is also set. Card selection is reached
            // only when both flags are false.
            when {
                clearanceLoanCardResponse.getCustomerNotEligibleForCL() -> {
                    navigateToFragment(R.id.clearanceLetterNoDashboardFragment)
                }

                clearanceLoanCardResponse.getNoEligibleProductForCL() -> {
                    navigateToFragment(R.id.clearanceLetterNoAccFragment)
                }

                else -> {
                    navigateToFragment(R.id.clearanceCardSelectionFragment)
                }
            }
        } ?: run {
            // A missing setup extra is handled the same way as an ineligible customer.
            navigateToFragment(R.id.clearanceLetterNoDashboardFragment)
        }
    }

    private fun navigateToFragment(fragID: Int) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navGraph = navHostFragment.navController.graph
        // Changing the start destination on its own does not move the controller. Assigning the
        // graph back below makes the controller load it again and show the new start screen.
        navGraph.setStartDestination(fragID)
        val newNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        newNavHostFragment.navController.graph = navGraph
    }

    override fun updateProgressBar(stepperState: FabNewProgressTopLayout.STEPPER_STATE) {
        fabProgressLayoutView.updateProgressBar(stepperState)
    }

    fun showProgressBar() {
        fabProgressLayoutView.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        fabProgressLayoutView.visibility = View.GONE
    }

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (navHostFragment != null) {
            val currentForegroundFragment = navHostFragment.childFragmentManager.fragments[0]
            val isNavBackHandledByFragment =
                (currentForegroundFragment as? NavBackClickListener)?.let { navBackClickListener ->
                    navBackClickListener.onNavBackPressed()
                    // Only the return value of onNavBackPress counts. A front fragment that isn't
                    // a NavBackClickListener leaves the press to the default handling.
                    navBackClickListener.onNavBackPress()
                } ?: false
            if (isNavBackHandledByFragment) return
        }
        super.onBackPressed()
    }

    fun updateClearanceRequest(clearanceLetterUserAction: ClearanceLetterUserAction) {
        clearanceRequest = clearanceLetterUserAction
    }

    fun getClearanceRequest() = clearanceRequest

    fun getClearanceLoanCardResponse() = clearanceLoanCardResponse

    fun showCallSelectionDialog() {
        val dialog = CustomAlertDialog()
        val view = LayoutInflater.from(this)
            .inflate(R.layout.view_clearance_letter_call_selection, null, false)

        val localContactCenterNo =
            FABSharedPref.getString("LOCAL_CONTACT_CENTER_PHONE", "")
        val globalContactCenterNo =
            FABSharedPref.getString("GLOBAL_CONTACT_CENTER_PHONE", "")


        view.findViewById<View>(R.id.tv_global).setOnClickListener {
            // For either option, the panel is closed before the number is dialed.
            dialog.dismiss()
            CommonUtils.dialPhoneNumber(
                this,
                globalContactCenterNo
            )
        }

        view.findViewById<View>(R.id.tv_local).setOnClickListener {
            dialog.dismiss()
            CommonUtils.dialPhoneNumber(
                this,
                localContactCenterNo
            )
        }

        dialog.setCustomContentView(view)
        dialog.show(this)
        dialog.setCanceledOnTouchOutside(true)
        // Runs queued fragment transactions now, so the dialog shown above exists by the time
        // alignToBottom reads it. If alertDialog.dialog is still null at that point, no alignment
        // happens.
        supportFragmentManager.executePendingTransactions()
        alignToBottom(dialog)
    }

    // Shows the dialog as a bottom-aligned panel narrower than the screen.
    private fun alignToBottom(alertDialog: CustomAlertDialog) {
        alertDialog.dialog?.let { dialog ->
            val window = dialog.window ?: return
            window.setGravity(Gravity.BOTTOM)

            val contentView = window.decorView

            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val dialogWindowWidth = displayMetrics.widthPixels
            window.setBackgroundDrawableResource(R.drawable.bg_round_browny_grey)
            val horizontalPadding = (CommonUtils.convertDpToPixel(8f))
            val verticalBottomPadding = CommonUtils.convertDpToPixel(112f)
            // Width is the screen width minus four times the 8dp value, and height is fixed at the
            // 112dp value. For example, if convertDpToPixel returns 24 and 336 on a
            // 1080-pixel-wide screen, the window is 1080 - 96 = 984 by 336 pixels.
            window.setLayout(
                dialogWindowWidth.minus(horizontalPadding * 4),
                verticalBottomPadding
            )

            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            // The decor view is set to fill the window's width and wrap its content height, then
            // redrawn.
            contentView.layoutParams = params
            contentView.invalidate()
        }
    }
}
