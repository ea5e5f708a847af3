/*
 * An international instant-transfer beneficiary.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.model

import com.bridenix.personalbanking.models.transfer.response.BeneficiaryType
import com.bridenix.personalbanking.transfer.instanttransfer.country.model.Country

class InternationalInstantBeneficiary : Beneficiary() {
    /**
     * The base initializer sets INTERNATIONAL_SWIFT first, so this assignment decides the type of
     * a new instance.
     */
    init {
        type = BeneficiaryType.INTERNATIONAL_INSTANT
    }

    /**
     * Starts null; the init block above does not read it.
     */
    var country: Country? = null
}
