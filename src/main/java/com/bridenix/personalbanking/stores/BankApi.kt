/*
 * The requests the app makes of the bank's back end, as ApiClient's Retrofit service.
 */
package com.bridenix.personalbanking.stores

import com.bridenix.personalbanking.customeronboarding.model.CampaignContentResponse
import com.bridenix.personalbanking.customeronboarding.model.GlobalEligibilityResponse
import com.bridenix.personalbanking.dsk.models.EfrOcrCheckResponse
import com.bridenix.personalbanking.faboffers.v2.model.OfferCategoriesResponse
import com.bridenix.personalbanking.faboffers.v2.model.OffersResponse
import com.bridenix.personalbanking.home.fabrewards.model.FabCampaignRewardsResponse
import com.bridenix.personalbanking.models.DefaultAPIResponse
import com.bridenix.personalbanking.models.chatbot.response.ChatBotSessionResponse
import com.bridenix.personalbanking.models.content.response.FetchStaticDataResponse
import com.bridenix.personalbanking.models.loan.responses.SetupLoanDeferralResponse
import com.bridenix.personalbanking.models.contactus.RelationShipManager
import com.bridenix.personalbanking.models.inbox.response.NotificationDetailsResponse
import com.bridenix.personalbanking.models.insuranceproducts.response.InsuranceProductsResponse
import com.bridenix.personalbanking.models.travelinsurance.response.ValidationAEDCreditResponse
import com.bridenix.personalbanking.models.ninGeneration.NinGenerationSetup
import com.bridenix.personalbanking.models.statement.response.DocumentDownloadResponse
import com.bridenix.personalbanking.models.whatsnew.response.ContentsResponse
import com.bridenix.personalbanking.models.statement.response.StatementDownloadResponse
import com.bridenix.personalbanking.models.statement.response.SwiftTransferDownloadResponse
import com.bridenix.personalbanking.models.statementfrequency.StatementFrequencyResponse
import com.bridenix.personalbanking.models.statementfrequency.UpdateStatementFrequencyResponse
import com.bridenix.personalbanking.models.transfer.response.TransferStatusDetailResponse
import com.bridenix.personalbanking.models.transfer.response.TransferStatusResponse
import com.bridenix.personalbanking.models.registration.request.RegisterDeviceRequest
import com.bridenix.personalbanking.models.productselector.CustomerOnboardCriteria
import com.bridenix.personalbanking.models.preferences.response.FetchProductPreferenceResponse
import com.bridenix.personalbanking.models.paymentNtransfers.requests.FetchBalanceForPaymentRequest
import com.bridenix.personalbanking.models.paymentNtransfers.responses.FetchBalanceForPaymentResponse
import com.bridenix.personalbanking.models.paymentNtransfers.responses.FetchBillersResponse
import com.bridenix.personalbanking.models.dsk.response.RiskIdentifierTxnResponse
import com.bridenix.personalbanking.models.transfer.response.BeneficiarySideDetailsResponse
import com.bridenix.personalbanking.models.transfer.response.BeneficiaryUpdateResponse
import com.bridenix.personalbanking.models.transfer.response.InternationalBeneficiariesResponse
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface BankApi {
    /** The static master data under the entity keys, comma-separated. */
    @GET("content/static-data")
    fun fetchStaticData(@Query("keys") keys: String): Single<FetchStaticDataResponse>

    /** The language the customer reads the app in ("language"). */
    @POST("customer/language")
    fun changeLanguage(@Body body: Map<String, String?>): Single<DefaultAPIResponse>

    /** The device's push token and the push server that issued it ("pushServer", "token"). */
    @POST("device/push-token")
    fun updatePushToken(@Body body: Map<String, String?>): Single<DefaultAPIResponse>

    /** The customer's relationship manager (isAvailable false when none is assigned). */
    @GET("customer/relationship-manager")
    fun fetchRelationshipManager(): Single<RelationShipManager>

    /** The customer's transfers with their statuses. */
    @GET("transfers/status")
    fun fetchTransferStatusList(): Single<TransferStatusResponse>

    /** One transfer's current status, by its reference number. */
    @GET("transfers/status/{referenceNumber}")
    fun fetchTransferStatus(@Path("referenceNumber") referenceNumber: String): Single<TransferStatusDetailResponse>

    /** The customer's accounts with their statement frequencies. */
    @GET("statements/frequency")
    fun fetchStatementFrequencies(): Single<StatementFrequencyResponse>

    /** An account's new statement frequency ("accountNumber", "actStmtFrequency", "stmtDay"). */
    @POST("statements/frequency")
    fun updateStatementFrequency(@Body body: Map<String, String?>): Single<UpdateStatementFrequencyResponse>

    /** A transfer's SWIFT advice ("accountNumber", "referenceNumber", "transactionDate", "transferType"). */
    @POST("transfers/swift-advice")
    fun downloadSwiftTransferAdvice(@Body body: Map<String, String?>): Single<SwiftTransferDownloadResponse>

    /** A document of the customer's document list ("documentId", "documentType"). */
    @POST("documents/download")
    fun downloadDocument(@Body body: Map<String, String?>): Single<DocumentDownloadResponse>

    /** The statement a notification names, at the address it gives (relative to the base URL). */
    @GET
    fun downloadStatement(@Url callApiUrl: String, @Query("notificationId") notificationId: String): Single<StatementDownloadResponse>

    /** Tells the bank that the customer ("customerNumber") reached the device limit. */
    @POST("device/limit-reached")
    fun sendDeviceLimitReachedNotification(@Body body: Map<String, String?>): Single<DefaultAPIResponse>

    /** Sets up the customer's NIN generation journey; refused with a code naming what the profile lacks. */
    @POST("nin/setup")
    fun setupNinGeneration(): Single<NinGenerationSetup>

    /** The customer's inbox: alerts and offers with their unread counts. */
    @GET("notifications")
    fun fetchNotifications(): Single<NotificationDetailsResponse>

    /**
     * Marks the notifications ("notificationIds", comma-separated) READ or UNREAD, or deletes them
     * ("action" READ, UNREAD or DELETE); answers the inbox as it is then.
     */
    @POST("notifications/action")
    fun updateNotifications(@Body body: Map<String, String?>): Single<NotificationDetailsResponse>

    /**
     * Sets up the customer's travel insurance journey (its reference id and the AED funding
     * sources); refused with a code naming why the customer can't buy it here.
     */
    @POST("insurance/travel/setup")
    fun setupTravelInsurance(): Single<ValidationAEDCreditResponse>

    /** The journeys the customer is eligible for under the onboarding type ("onboardingType"). */
    @POST("onboarding/eligibility")
    fun globalEligibilityPreCheck(@Body body: Map<String, String?>): Single<GlobalEligibilityResponse>

    /** The campaign content kept under that key. */
    @GET("content/campaign")
    fun fetchCampaignContent(@Query("key") key: String): Single<CampaignContentResponse>

    /** The educational content items of that type (for example "AANI"). */
    @GET("content/educational")
    fun fetchEducationalContents(@Query("type") type: String): Single<ContentsResponse>

    /** The offer categories. */
    @GET("offers/categories")
    fun fetchOfferCategories(): Single<OfferCategoriesResponse>

    /** The offers of the category with that title. */
    @GET("offers")
    fun fetchOffers(@Query("category") category: String): Single<OffersResponse>

    /** The rewards campaign the notification of that id announces. */
    @GET("rewards/campaign")
    fun fetchRewardsCampaign(@Query("notificationId") notificationId: String): Single<FabCampaignRewardsResponse>

    /** The insurance products offered in the journey of that reference id. */
    @GET("insurance/products")
    fun fetchInsuranceProducts(@Query("journeyReferenceId") journeyReferenceId: String): Single<InsuranceProductsResponse>

    /** The products the customer can choose as favourites. */
    @GET("customer/product-preferences")
    fun fetchProductPreferences(): Single<FetchProductPreferenceResponse>

    /** The customer's saved billers. */
    @GET("payments/billers")
    fun fetchBillers(): Single<FetchBillersResponse>

    /** The amount due on the account of a saved biller (agency and consumer number). */
    @POST("payments/balance")
    fun fetchBalanceForPayment(@Body request: FetchBalanceForPaymentRequest): Single<FetchBalanceForPaymentResponse>

    /** The OCR check of a scanned identity document's images ("imageFront", "imageBack"). */
    @POST("kyc/ocr-check")
    fun kycOcrCheck(@Body body: Map<String, String?>): Single<EfrOcrCheckResponse>

    /** A chatbot session for the customer with the bot the settings name ("botId", "language"). */
    @POST("chatbot/session")
    fun fetchChatBotSession(@Body body: Map<String, String?>): Single<ChatBotSessionResponse>

    /** The customer's credit cards. */
    @GET("cards/credit")
    fun fetchCreditCards(): Single<DefaultAPIResponse>

    /** The loans a deferral can be asked for. */
    @GET("loans/deferral/setup")
    fun setupLoanDeferral(): Single<SetupLoanDeferralResponse>

    /** Registers the device ("deviceID") for the customer. */
    @POST("device/register")
    fun registerDevice(@Body request: RegisterDeviceRequest): Single<DefaultAPIResponse>

    /**
     * Registers the device's push token ("deviceToken") for a new-to-bank journey ("journey"), with
     * where the customer came from ("appFlyerId", "appFlyerMediaSource", "appFlyerCampaignCode").
     */
    @POST("onboarding/device-token")
    fun registerOnboardingDevice(@Body body: Map<String, String?>): Single<DefaultAPIResponse>

    /** The pre-check of the journey ("journey") the device registered for. */
    @POST("onboarding/precheck")
    fun onboardingPrecheck(@Body body: Map<String, String?>): Single<CustomerOnboardCriteria>

    /** The theme the customer picked for the app ("theme"). */
    @POST("customer/theme")
    fun changeTheme(@Body body: Map<String, String?>): Single<DefaultAPIResponse>

    /** The customer's international beneficiaries. */
    @GET("beneficiaries/international")
    fun fetchInternationalBeneficiaries(): Single<InternationalBeneficiariesResponse>

    /** What is tied to the beneficiary of that number (its standing instructions). */
    @GET("beneficiaries/international/side-details")
    fun fetchBeneficiarySideDetails(@Query("number") number: String): Single<BeneficiarySideDetailsResponse>

    /**
     * The risk check of a transaction ("txnCode", "transferType", "amount" and the beneficiary's
     * fields): its reference, and whether step-up authentication must approve it.
     */
    @POST("risk/initiate")
    fun initiateRiskIdentifierTxn(@Body body: Map<String, String?>): Single<RiskIdentifierTxnResponse>

    /** Deletes the beneficiary ("number") under the risk-checked transaction ("txnRef"). */
    @POST("beneficiaries/international/delete")
    fun deleteInternationalBeneficiary(@Body body: Map<String, String?>): Single<BeneficiaryUpdateResponse>

    /**
     * Adds the beneficiary (its fields), or changes the one kept under its number, under the
     * risk-checked transaction ("txnRef"); answers the cooling period before it can be paid.
     */
    @POST("beneficiaries/international/add")
    fun addInternationalBeneficiary(@Body body: JsonObject): Single<BeneficiaryUpdateResponse>

    /** The error the authentication SDK reported on this device ("error"). */
    @POST("callsign/error")
    fun postCallsignError(@Body body: Map<String, String?>): Single<DefaultAPIResponse>

    /** The authentication SDK's diagnostic data ("diagnosticData"). */
    @POST("callsign/diagnostics")
    fun postCallsignDiagnosticData(@Body body: Map<String, String?>): Single<DefaultAPIResponse>
}
