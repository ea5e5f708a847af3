/*
 * Declares the activity for the personal loan approval journey. Every method body lives in the
 * native library csnogznemu, so the Kotlin side only fixes the fields, signatures and defaults.
 * The private fields hold the journey state: the chosen product and sub-product, product list,
 * reference id, and several onboarding, offer and loan-adjustment responses. Other classes reach
 * that state only through the external getter and setter pairs. The companion initializer must
 * finish before any of these methods can run.
 */
package com.bridenix.personalbanking.pilapproval

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.bridenix.personalbanking.models.pilapproval.AdjustLoanRequestWithLoanTopUp
import com.bridenix.personalbanking.models.pilapproval.FetchOfferResponse
import com.bridenix.personalbanking.models.pilapproval.PilApprovalAdjustLoanResponse
import com.bridenix.personalbanking.models.productselector.NtbCustomerOnboardingResponse
import com.bridenix.personalbanking.models.productselector.Products
import com.bridenix.personalbanking.models.selfservice.EtbCasaCustomerOnboardingResponse
import csnogznemu.Loader

class PilApprovalActivity : AbstractDaggerActivity() {
    /**
     * Java callers access this field directly because no Kotlin getter or setter is generated for
     * it. getJourneyType and setJourneyType are separate native methods.
     */
    @JvmField
    var journeyType: DocumentScanJourneyFlow? = null
    private var selectedProduct: Products? = null
    private var selectedSubProduct: StaticData? = null
    private var productBenefitsResponse: NtbCustomerOnboardingResponse? = null
    private var referenceId: String? = null
    private var productItems: List<Products>? = null

    private var pilUpdateApplicationResponse: FetchOfferResponse? = null
    private var etbCASAApplicationResponse: EtbCasaCustomerOnboardingResponse? = null
    private var adjustLoanRequestWithLoanTopUp: AdjustLoanRequestWithLoanTopUp? = null
    private var adjustLoanResponse: PilApprovalAdjustLoanResponse? = null

    private lateinit var toolbarBarLayoutPilApproval: CenteredTitleToolbar

    /**
     * The lifecycle entry point is native too. Anything this class does on creation happens inside
     * that implementation.
     */
    override external fun onCreate(savedInstanceState: Bundle?)

    private external fun handleDeepLink()

    private external fun initToolBar()

    external fun setUpToolbarNormal()

    external fun popBackStack(destinationId: Int, backStackIncludeInclusive: Boolean)

    override external fun onBackPressed()

    /**
     * The return type is non-null even though the journeyType field is nullable. Callers can
     * therefore use the result without a null check.
     */
    external fun getJourneyType(): DocumentScanJourneyFlow

    external fun setJourneyType(journeyType: DocumentScanJourneyFlow)

    /**
     * Like the other pairs below, these read and write the matching private field. The setter
     * parameters keep the nullability stated in each signature.
     */
    external fun getSelectedProduct(): Products?

    external fun setSelectedProduct(selectedProduct: Products?)

    /**
     * Unlike most setters here, setProductBenefits takes a non-null response, so it cannot be used
     * to clear the value.
     */
    external fun getProductBenefits(): NtbCustomerOnboardingResponse?

    external fun setProductBenefits(productBenefitsResponse: NtbCustomerOnboardingResponse)

    external fun getReferenceId(): String?

    external fun setReferenceId(referenceId: String?)

    external fun getProductItemLoan(): List<Products>?

    external fun setProductItemLoan(productItems: List<Products>?)

    external fun getPilUpdateApplicationResponse(): FetchOfferResponse?

    external fun setPilUpdateApplicationResponse(pilUpdateApplicationResponse: FetchOfferResponse?)

    external fun getEtbCASAApplicationResponse(): EtbCasaCustomerOnboardingResponse?

    external fun setEtbCASAApplicationResponse(etbCASAApplicationResponse : EtbCasaCustomerOnboardingResponse?)

    /**
     * Callers use this flag to decide whether the "not interested" option may be shown.
     */
    external fun isNotInterestedVisibilityAllowed(): Boolean

    external fun getAdjustLoanRequestWithLoanTopUp(): AdjustLoanRequestWithLoanTopUp?

    external fun setAdjustLoanRequestWithLoanTopUp(adjustLoanRequestWithLoanTopUp: AdjustLoanRequestWithLoanTopUp?)

    external fun getAdjustLoanResponse(): PilApprovalAdjustLoanResponse?

    external fun setAdjustLoanResponse(adjustLoanResponse: PilApprovalAdjustLoanResponse?)

    private external fun handleCloseClick()

    external fun navigateToHome()

    /**
     * The returned DialogFragment lets the caller keep a handle on the popup. All three callbacks
     * default to no-ops. A trailing lambda written outside the parentheses binds to the last
     * parameter, onDismissCallback, not to callback or primaryButtoncallback.
     */
    external fun showExceptionScreenInAppPopUp(
        title: String?,
        description: String?,
        bgImageResourceId: Int?,
        iconResourceId: Int?,
        primaryButtonText: String?,
        secondaryButtonSpannableStringBuilder: String?,
        isStackedButtons: Boolean,
        isLeftAligned: Boolean,
        bottomSheetCancellable: Boolean,
        shouldAnnounceForAutoFocus: Boolean,
        titleStartPadding: Float?,
        titleEndPadding: Int?,
        descriptionStartPadding: Float?,
        descriptionEndPadding: Int?,
        callback: () -> Unit = {},
        primaryButtoncallback: () -> Unit = {},
        onDismissCallback: () -> Unit = {}
    ): DialogFragment

    /**
     * This popup has no icon resource, no auto-focus flag and no general callback. A trailing
     * lambda again binds to onDismissCallback, and both callbacks default to no-ops.
     */
    external fun showRequestSubmittedInAppPopUp(
        title: String?, description: String?, bgImageResourceId: Int?,
        primaryButtonText: String?,
        secondaryButtonSpannableStringBuilder: String?,
        isStackedButtons: Boolean,
        isLeftAligned: Boolean,
        bottomSheetCancellable: Boolean,
        titleStartPadding: Float?,
        titleEndPadding: Int?,
        descriptionStartPadding: Float?,
        descriptionEndPadding: Int?,
        primaryButtoncallback: () -> Unit = {},
        onDismissCallback: () -> Unit = {}
    ): DialogFragment

    companion object {
        // Loads the native library that implements this class's external methods.
        init {
            System.loadLibrary("csnogznemu")
            // These steps run once, when the class is initialized and before any instance method
            // is called. The order is: load the library, call Loader.l, then call the native
            // initializer.
            Loader.l(-1174825036)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()

        /**
         * The parameters are loosely typed, a raw Function1 and Any?, so the compiler cannot check
         * what callers pass.
         */
        @JvmStatic
        external fun e0(
            currentPriorityBarcode: Function1<*, *>?,
            pilUpdateApplicationResponse: Any?
        )
    }
}
