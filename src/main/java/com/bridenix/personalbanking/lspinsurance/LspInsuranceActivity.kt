/*
 * Keeps one copy of an insurance purchase journey's data in this activity: policy details,
 * selected insurance, beneficiaries, benefit percentages, quote, email, journey reference and
 * insurance list. Native get and update members sit over these fields. As with the other
 * native-backed activities, a public constructor fetches a state array from a native static and a
 * private one applies it after super(). The companion's init loads the library and registers two
 * native loaders before the static call that fills in its constants.
 */
package com.bridenix.personalbanking.lspinsurance

import android.os.Bundle
import android.view.View
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.travelinsurance.model.LspPolicyDetails
import com.bridenix.personalbanking.travelinsurance.model.QuoteDetailsCreateResponse
import com.bridenix.personalbanking.travelinsurance.model.insurencedetailsresponse.AddOnCovers
import com.bridenix.personalbanking.travelinsurance.model.insurencedetailsresponse.InsuranceDetailsResponse
import csnogznemu.Loader

class LspInsuranceActivity : NavigationComponentActivity {
    /**
     * The state array is built before the superclass constructor runs, and the private constructor
     * below is the only consumer of it.
     */
    constructor() : this(`$csnogznemu$B27aa4e75`())

    // Native state is created before the superclass constructor runs and applied to the instance afterwards
    private constructor(state: Array<Any?>) : super() {
        `$csnogznemu$E27aa4e75`(this, state)
    }

    companion object {
        /**
         * None of the companion's lateinit strings is assigned in Kotlin, and reading one before
         * it is set throws. Only LIFESTYLE_CONST limits assignment to this class.
         */
        lateinit var INS_LIFESTYLE_PRODUCT: String

        /**
         * This is a mutable Int that anyone can change, and it stays 0 until something assigns it.
         */
        var policyTermsAndConditionsDownloadRequestCode: Int = 0
        lateinit var BENEFICIARY_DATA_LIST: String
        lateinit var BENEFIT_PERC_LIST: String
        lateinit var LIFESTYLE_CONST: String
            private set

        // Loads and registers the native code behind the external members and sets the static values
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(-132605584)
            Loader.l(976338561)
            // This runs last, after the library load and both registrations have finished.
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$B27aa4e75`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$COI`()

        @JvmStatic
        private external fun `$csnogznemu$E27aa4e75`(instance: Any?, state: Any?)

        @JvmStatic
        external fun e0(callback: () -> Unit, view: View)

        @JvmStatic
        external fun f0(callback: () -> Unit, view: View)
    }

    /**
     * These are internal rather than private, so any code in the same module can read and replace
     * them directly without going through the native updaters.
     */
    internal var policyDetails: LspPolicyDetails? = null
    internal var maxBeneficiariesForLSP: String? = null
    internal var selectedPaymentInfo: String? = null
    external override fun isUplift(): Boolean


    external protected override fun onCreate(savedInstanceState: Bundle?)

    /**
     * Permission results are handled entirely in native code.
     */
    external override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    )

    /**
     * Both flags start as false, and no Kotlin code here reads or writes them.
     */
    private var isEditPayFlow: Boolean = false
    private var isEditFlow: Boolean = false

    /**
     * The type allows null, but the list starts out empty, so it is non-null until something
     * assigns null; getBeneficiary still returns a nullable list.
     */
    private var beneficiaryData: ArrayList<BeneficiaryDetails>? = arrayListOf()
    private var selectedTravelInsurance: InsuranceDetailsResponse? = null
    private var benefitsList: ArrayList<Int> = arrayListOf()
    private var quoteDetailsCreateResponse: QuoteDetailsCreateResponse? = null

    /**
     * Other classes can read this but not assign it, and a read before the first assignment
     * throws.
     */
    lateinit var updatedEmailAddress: String
        private set

    internal lateinit var journeyReferenceID: String

    /**
     * This has a public setter, so any caller can replace the URL; it has no value until then.
     */
    lateinit var policyTermsAndConditionsUrl: String

    private lateinit var addOnSelectedInsuranceList: List<AddOnCovers>

    /**
     * Only this class can assign it, even though updateLspInsuranceList accepts a nullable list
     * while this property cannot hold null.
     */
    lateinit var lspInsuranceList: List<InsuranceDetailsResponse>
        private set

    external fun getJourneyReferenceID(): String

    external fun getInsurancePremiumDetails(): QuoteDetailsCreateResponse?

    external fun getSelectedInsuranceDetails(): InsuranceDetailsResponse?

    external fun getBeneficiary(): ArrayList<BeneficiaryDetails>?
    external fun getBenefitData(): ArrayList<Int>?

    external fun updateSelectedInsuranceDetails(insuranceDetailsResponse: InsuranceDetailsResponse)
    external fun updateBeneficiaryData(beneficiaryData: ArrayList<BeneficiaryDetails>)
    external fun updateBenefitList(benefitsList: ArrayList<Int>)

    external fun updateEmail(email: String)

    external fun updateInsurancePremiumDetails(insuranceDetails: QuoteDetailsCreateResponse)

    /**
     * The dialog's two button actions are passed in as plain lambdas, and the native code decides
     * when to call each one.
     */
    external fun showCustomAlertDialog(
        headerMsg: String,
        subMsg: String,
        lblOkBtn: String,
        lblCancelBtn: String,
        positiveCallback: () -> Unit, negativeCallback: () -> Unit
    )

    external fun updateJourneyReferenceID(journeyReferenceID: String)

    /**
     * The argument may be null even though lspInsuranceList is non-null, so the native side
     * decides what a null input does.
     */
    external fun updateLspInsuranceList(insuranceDetailsResponses: List<InsuranceDetailsResponse>?)

    /**
     * currentStep is a plain Int, and this Kotlin code does not enforce any range on it.
     */
    external fun updateProgress(currentStep: Int)
}
