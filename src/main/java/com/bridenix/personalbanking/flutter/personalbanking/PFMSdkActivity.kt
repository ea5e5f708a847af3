/*
 * Hosts the PFM transaction Flutter module under its own TXN_JOURNEY. Its transparency, creation,
 * finish, journey parameters and method-call handling come from external functions. Other screens
 * enter through the companion navigate, passing one of several optional transaction payloads. The
 * public companion keys are readable by other classes, while the category callback is a single
 * process-wide slot.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.os.Bundle
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.home.beans.TransactionListItem
import com.bridenix.personalbanking.models.Setting
import com.bridenix.personalbanking.models.customer.Card
import com.bridenix.personalbanking.models.enums.DebitCreditIndicator
import com.bridenix.personalbanking.models.txn_enrichment.TxnCustomFields
import com.bridenix.personalbanking.models.txn_enrichment.TxnDetailsNarrationResponse
import com.bridenix.personalbanking.models.txn_enrichment.TxnEnrichmentResponse
import io.flutter.embedding.android.TransparencyMode
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PFMSdkActivity : BaseFlutterSdkActivity() {

    override fun getSdkId(): String = Setting.Module.FLUTTER_SDK_PFM.value

    external override fun getTransparencyMode(): TransparencyMode

    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun finish()

    /**
     * The only journey-related member given a body here; it returns this companion's TXN_JOURNEY,
     * not PFMInsightsSdkActivity's.
     */
    override fun getJourney(): String = TXN_JOURNEY

    external override fun getJourneyParameters(): Map<String, Any?>

    /**
     * Accepts a null field list and may return null, so callers must handle a missing value.
     */
    private external fun getCustomFieldsValue(customFields: List<TxnCustomFields>?, fieldName: String): String?

    private external fun getDebitCreditIndicator(indicator: String?): DebitCreditIndicator?

    private external fun getDisputeValidDays(): String?

    private external fun getTransactionDisputeCode(): String?



    external override fun setMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result,
    )

    override fun getAdditionalParameters(): AdditionalParameters {
        return AndroidSessionUtils.getAdditionalParameters(this)
    }

    /**
     * Private keys serve this class alone; public ones such as PFM_TXN_RESPONSE and CARD_JOURNEY
     * can be read elsewhere, and any read before assignment throws
     * UninitializedPropertyAccessException.
     */
    companion object {

        private lateinit var REDIRECTION: String
        private lateinit var APP_SESSION: String
        private lateinit var APP_THEME: String
        private lateinit var SETTING: String
        private lateinit var SOURCE: String
        private lateinit var GET_CONFIG_DATA: String
        lateinit var PFM_TXN_RESPONSE: String
        lateinit var PFM_TRANSACTION_CARD: String
        lateinit var PFM_TRANSACTION_DETAILS_CARD: String
        lateinit var PFM_TRANSACTION_DETAILS_ACCOUNT: String
        lateinit var PFM_TRANSACTION_DETAILS_LOAN: String
        lateinit var PFM_TRANSACTION_LOAN: String
        lateinit var PFM_TRANSACTION_ACCOUNT: String
        lateinit var PFM_PRODUCT_ID: String
        lateinit var PFM_PRODUCT_SOURCE: String
        lateinit var PFM_PRODUCT_CURRENCY: String
        lateinit var TXN_JOURNEY: String
        private lateinit var PFM_TXN_NARRATION_RESPONSE: String
        private lateinit var PFM_TXN_DETAILS_RESPONSE: String
        private lateinit var IS_PFM_ENRICH: String
        private lateinit var IS_TRANSACTION_DISPUTE_ELIGIBLE: String
        private lateinit var DISPUTE_TXN_CODES: String
        lateinit var CARD_JOURNEY: String
        private lateinit var DEBIT_CARD_NUMBER: String
        private lateinit var IS_MINOR: String
        private lateinit var IS_JOINT_ACCOUNT_CUSTOMER: String
        private lateinit var DISPUTE_TXN_VALID_DAYS: String
        private lateinit var IS_CARD_BLOCK_CODE_L: String
        private lateinit var CARD_STATUS: String

        /**
         * Only one callback is held at a time; registering again replaces the previous one.
         */
        private var categoryUpdateCallback: ((String) -> Unit)? = null

        fun setUpdateCategoryCallback(callback: (String) -> Unit) {
            categoryUpdateCallback = callback
        }

        /**
         * Every payload defaults to null, so callers pass only what they have, as in
         * navigate(activity, source, cardTxn = item). Several neighbouring parameters are String?,
         * so named arguments keep values from landing in the wrong slot without any compile error.
         */
        external fun navigate(
            abstractActivity: AbstractActivity?,
            source: String,
            txnResponse: TxnEnrichmentResponse? = null,
            cardTxn: TransactionListItem? = null,
            txnDetailsResponse: TxnDetailsNarrationResponse? = null,
            txnDetailsResponseString: String? = null,
            txnAccountData: String? = null,
            disputedTxn: Card? = null,
            txnData: String? = null,
            txnAllData: String? = null,
            txnDetailsAccountNarrationResp: String? = null,
        )


    }

    /**
     * Marks this module as uplifted, like the other PFM screens.
     */
    override fun isUplifted(): Boolean = true

}
