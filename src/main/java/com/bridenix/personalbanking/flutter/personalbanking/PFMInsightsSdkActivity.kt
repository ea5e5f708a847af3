/*
 * Hosts the PFM insights Flutter module under the transaction journey, passing the spending start
 * and end dates as journey parameters. Other screens enter through the companion navigate with an
 * activity, a source string and optional transaction data. A category-update callback registered
 * through setUpdateCategoryCallback lives in the companion, so it is process-wide and replaced by
 * each new registration.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.models.Setting
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PFMInsightsSdkActivity : BaseFlutterSdkActivity() {
    override fun getSdkId(): String = Setting.Module.FLUTTER_SDK_PFM_INSIGHTS.value

    /**
     * Uses this class's own companion TXN_JOURNEY, which is a separate field from the one in
     * PFMSdkActivity despite the shared name.
     */
    override fun getJourney(): String = TXN_JOURNEY

    override fun getJourneyParameters(): Map<String, Any?> {
        // Values are read when this is called, and the map type allows null for a parameter that
        // has no value; both keys must be assigned first or the read throws.
        return mapOf(
            SPENDING_START_DATE to AndroidSessionUtils.getJourneyParameter(SPENDING_START_DATE),
            SPENDING_END_DATE to AndroidSessionUtils.getJourneyParameter(SPENDING_END_DATE)
        )
    }

    external override fun setMethodCallHandler(call: MethodCall, result: MethodChannel.Result)

    override fun getAdditionalParameters(): AdditionalParameters {
        return AndroidSessionUtils.getAdditionalParameters(this)
    }

    companion object {
        private lateinit var REDIRECTION : String
        private lateinit var GET_CONFIG_DATA: String
        private lateinit var APP_THEME: String
        private lateinit var APP_SESSION: String
        private lateinit var SETTING : String
        private lateinit var TAB_SELECTED : String
        private lateinit var PRODUCT_TYPE : String
        private lateinit var IS_PFM_INSIGHT : String
        private lateinit var IS_PFM_ENRICH: String
        private lateinit var IS_INSIGHT_EDUCATIONAL_CONTENT_REQUIRED: String
        private lateinit var IS_MINOR: String
        private lateinit var IS_JOINT_ACCOUNT_CUSTOMER: String
        private lateinit var SPENDING_START_DATE: String
        private lateinit var SPENDING_END_DATE: String
        lateinit var PFM_ANALYTICS: String
        lateinit var TXN_JOURNEY: String

        /**
         * A single slot: the last registration wins, and it keeps whatever the lambda captured
         * alive until it is replaced.
         */
        private var categoryUpdateCallback: ((String) -> Unit)? = null

        fun setUpdateCategoryCallback(callback: (String) -> Unit) {
            categoryUpdateCallback = callback
        }

        /**
         * Both data strings default to null, so navigate(activity, source) is a valid call with no
         * transaction payload.
         */
        external fun navigate(
            abstractActivity: AbstractActivity?,
            source: String,
            txnDataList: String? = null,
            txnAllData: String? = null
        )
    }

    override fun isUplifted(): Boolean = true
}
