/*
 * A saved beneficiary of the instant and top-up transfers; its kind (wallet, instant, Pay It,
 * prepaid card, Dubai First card) picks the transfer flow that opens for it.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.model

import com.bridenix.personalbanking.models.transfer.response.BeneficiaryType
import java.io.Serializable

open class Beneficiary : Serializable {
    var nickName: String? = null
    /** The beneficiary's account, IBAN or wallet number. */
    var number: String? = null
    var type: BeneficiaryType = BeneficiaryType.INTERNATIONAL_SWIFT

    /** What the bank's risk check is told of the beneficiary. */
    val beneMap: HashMap<String, String?>
        get() = hashMapOf("nickName" to nickName, "number" to number, "type" to type.name)
}
