/*
 * The back end's view of an Islamic onboarding application: what the journey needs (OCR, NFC,
 * passport number) for the customer's employment category, the banks the customer can name, and the
 * FATCA/CRS declaration held with the application.
 */
package com.bridenix.personalbanking.models.selfserviceislamic

import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.productselector.CustomerOnboardFatca
import com.bridenix.personalbanking.models.selfservice.Bank
import java.io.Serializable

class CustomerOnBoardingResponse : APIResponse() {
    var data: Data = Data()
    var customerOnBoardingFatch: CustomerOnBoardingFatch? = null

    class Data : Serializable {
        var employmentCategory: String? = null
        var isOcrRequired: Boolean? = null
        var isNfcRequired: Boolean? = null
        var isPassportNumberRequired: Boolean? = null
        var area2PassportDetails: Area2PassportDetails = Area2PassportDetails()
    }

    class Area2PassportDetails : Serializable {
        var list: List<Bank> = emptyList()
    }

    class CustomerOnBoardingFatch : Serializable {
        var customerOnboardFatca: CustomerOnboardFatca? = null
    }
}
