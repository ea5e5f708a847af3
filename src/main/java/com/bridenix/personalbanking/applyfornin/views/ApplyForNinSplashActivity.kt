/*
 * Shows the entry screen for the NIN application journey: it fills two step cards, colours the
 * toolbar and wires a view model whose loading and error LiveData drive a progress dialog and
 * bottom-sheet prompts. Tapping apply clears the setup response held by NinGenUtils, observes
 * NinGenUtils' setup LiveData, then asks the view model to run setup; a non-null setup opens the
 * journey. Error codes are mapped to bottom sheets that route to profile, address or home, and any
 * other code shows a generic error that closes the screen. The setup observer is kept in a field
 * so onStop can detach it.
 */
package com.bridenix.personalbanking.applyfornin.views

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.applyfornin.viewmodel.NinGenerationViewModel
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.widgets.PbButton
import com.bridenix.personalbanking.common.widgets.v2.GenericBottomSheetDetails
import com.bridenix.personalbanking.home.utils.NinGenUtils
import com.bridenix.personalbanking.models.BottomSheetParams
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.ninGeneration.NinGenerationSetup
import injection.DispatchingInjector
import injection.Injector
import injection.InjectorHost

@SuppressLint("CustomSplashScreen")
class ApplyForNinSplashActivity : NavigationComponentActivity(), InjectorHost {

    /**
     * Returned by androidInjector(); being lateinit, it must be assigned before that method is
     * called or access throws.
     */
    lateinit var androidInjector: DispatchingInjector<Any>
    private lateinit var viewModel: NinGenerationViewModel
    /**
     * Assigned only inside the apply click handler, so it stays uninitialised until the first tap;
     * onStop checks for that.
     */
    lateinit var observer: Observer<NinGenerationSetup>

    companion object {
        const val PERCENTAGE = 100
    }

    override fun androidInjector(): Injector<Any> {
        return androidInjector
    }

    override fun isUplift() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_for_nin_splash)


        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(NinGenerationViewModel::class.java)
        // The emitted values are ignored; any emission on these two streams shows or hides the
        // progress dialog.
        viewModel.showLoading.observe(this) { showProgresDialog() }
        viewModel.dismissLoading.observe(this) { hideProgressDialog() }
        val toolbar = findViewById<Toolbar>(R.id.toolbar_view)
        val backArraw = R.drawable.back_white
        setupToolbar(toolbar, backArraw, getString(R.string.title_exchange))


        // Missing intent, extras or key all fall back to false, which selects the blue toolbar
        // title colour.
        val isFromFabSecurity = this.intent?.extras?.getBoolean("IS_FROM_FAB_SECURITY", false) ?: false
        toolbar.setTitleTextColor(ContextCompat.getColor(this,if (isFromFabSecurity)  R.color.blue_year else R.color.blue))

        setToolBarTitle(getString(R.string.apply_for_nin_title))
        enableBackNavigation()

        // An ErrorInfo whose code is null produces no popup at all.
        viewModel.showError.observe(this) { errorInfo ->
            errorInfo.code?.let {
                showErrorPopup(it, errorInfo)
            }
        }

        setUpStep1()
        setUpStep3()

        // The order inside the handler matters: clearing first, observing next and requesting last
        // means the observer reacts to the new setup, since LiveData hands its current value to a
        // new observer at once.
        findViewById<PbButton>(R.id.view_apply_button).setOnClickListener {
            observer = Observer { setup ->
                setup?.let {
                    Router.APPLY_FOR_NIN_JOURNEY.navigateToActivity(this)
                }
            }

            NinGenUtils.removeNinGenResponse()
            NinGenUtils.getNinGenSetupLiveData().observe(this, observer)
            viewModel.setupNinGeneration()
        }
    }

    /**
     * Each step card uses the same inner ids (view_icon, view_title, view_description), so lookups
     * go through the card rather than the activity.
     */
    private fun setUpStep1() {
        val cardView = findViewById<CardView>(R.id.view_step1)
        val icon = cardView.findViewById<ImageView>(R.id.view_icon)
        val title = cardView.findViewById<TextView>(R.id.view_title)
        val description = cardView.findViewById<TextView>(R.id.view_description)
        icon.setImageResource(R.drawable.ic_check_circle_green)
        title.text = getString(R.string.apply_for_nin_complete_details_title)
        description.text = getString(R.string.apply_for_nin_complete_details_description)
    }

    private fun setUpStep3() {
        val cardView = findViewById<CardView>(R.id.view_step3)
        val icon = cardView.findViewById<ImageView>(R.id.view_icon)
        val title = cardView.findViewById<TextView>(R.id.view_title)
        val description = cardView.findViewById<TextView>(R.id.view_description)
        icon.setImageResource(R.drawable.ic_nin_receive_card)
        title.text = getString(R.string.apply_for_nin_receive_card_title)
        description.text = getString(R.string.apply_for_nin_receive_card_description)
    }

    /**
     * No button listener is attached here; isCancelable set to false blocks dismissal by back
     * press or outside tap.
     */
    private fun showAccessDeniedDialog(title: String, desc: String, buttonTitle: String) {
        val bodies = ArrayList<String>()

        bodies.add(desc)
        val params = BottomSheetParams(
            icon = R.drawable.ic_bell,
            draggable = true,
            title = title,
            bodies = bodies,
            primaryButtonText = buttonTitle,
            topIconShown = true
        )
        val details = GenericBottomSheetDetails.getInstance(params = params)

        details.isCancelable = false
        details.show(supportFragmentManager, "GenericBottomSheet")
    }

    /**
     * The primary button runs backToHome before opening KYC personal details, and the tertiary
     * Cancel button only runs backToHome.
     */
    private fun showErrorDialog(title: String, desc: String, buttonTitle: String) {
        val bodies = ArrayList<String>()
        bodies.add(desc)
        val params = BottomSheetParams(
            icon = R.drawable.ic_bell,
            draggable = true,
            title = title,
            bodies = bodies,
            primaryButtonText = buttonTitle,
            tertiaryButtonText = getString(R.string.cancel),
            topIconShown = true
        )
        val details = GenericBottomSheetDetails.getInstance(params = params)

        details.setPrimaryButtonListener {
            backToHome(this)
            Router.KYC_PERSONAL_DETAILS.navigateToActivity(this)
        }
        details.setTertiaryButtonListener {
            backToHome(this)
        }
        details.isCancelable = false
        details.show(supportFragmentManager, "GenericBottomSheet")
    }

    /**
     * Unlike showErrorDialog, the primary button opens address update without calling backToHome
     * first.
     */
    private fun showErrorDialogForAddress(title: String, desc: String, buttonTitle: String) {
        val bodies = ArrayList<String>()
        bodies.add(desc)
        val params = BottomSheetParams(
            icon = R.drawable.ic_bell,
            draggable = true,
            title = title,
            bodies = bodies,
            primaryButtonText = buttonTitle,
            tertiaryButtonText = getString(R.string.cancel),
            topIconShown = true
        )
        val details = GenericBottomSheetDetails.getInstance(params = params)

        details.setPrimaryButtonListener {
            Router.ADDRESS_UPDATE_V2.navigateToActivity(this)
        }
        details.setTertiaryButtonListener {
            backToHome(this)
        }
        details.isCancelable = false
        details.show(supportFragmentManager, "GenericBottomSheet")
    }

    override fun onStop() {
        // The isInitialized check avoids the exception a lateinit read throws when apply was never
        // tapped.
        if(::observer.isInitialized)
            NinGenUtils.getNinGenSetupLiveData().removeObserver(observer)
        super.onStop()
    }

    /**
     * Maps a server error code to a prompt, e.g. "NIN_MISSING_ADD_FIELDS_MB" opens the address
     * sheet and "NIN_ACCESS_DENIED" shows the not-eligible sheet with an Okay button.
     */
    private fun showErrorPopup(errorCode: String, errorInfo: ErrorInfo) {
        when(errorCode){
            "NIN_MISSING_EMAIL_MB" ->{
                showErrorDialog(getString(R.string.nin_error_code_missing_email_id),errorInfo.desc,
                    getString(R.string.update_email_id))
            }
            "NIN_MISSING_PASSPORT_MB" ->{
                showErrorDialog(getString(R.string.nin_error_code_missing_passport),errorInfo.desc,
                    getString(R.string.update_passport_number))
            }
            "NIN_MISSING_ADD_FIELDS_MB" ->{
                showErrorDialogForAddress(getString(R.string.nin_error_code_missing_address),errorInfo.desc,
                    getString(R.string.update_address))
            }
            "NIN_MISSING_EMIRATESID_MB" ->{
                showErrorDialog(getString(R.string.nin_error_code_missing_emirates_id),errorInfo.desc,
                    getString(R.string.update_emirates_id))
            }
            "NIN_ACCESS_DENIED" ->{
                showAccessDeniedDialog(getString(R.string.not_eligible),errorInfo.desc,
                    getString(R.string.okay))
            }
            "NIN_MISSING_MOB_MB" ->{
                showErrorDialog(getString(R.string.nin_error_code_missing_mobile_no),errorInfo.desc,
                    getString(R.string.update_mobile_number))
            }
            else -> {
                // Any code not listed falls through to the generic error, whose callback finishes
                // this activity.
                showError(errorInfo) { finish() }
            }
        }
    }
}
