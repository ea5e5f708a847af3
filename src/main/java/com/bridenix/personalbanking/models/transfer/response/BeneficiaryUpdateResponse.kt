/*
 * The back end's answer to adding, editing or deleting a beneficiary: its result, and the cooling
 * period (minutes) before a new or changed beneficiary can be paid.
 */
package com.bridenix.personalbanking.models.transfer.response

import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.ErrorInfo
import java.io.Serializable

class BeneficiaryUpdateResponse : APIResponse() {
    var result: Result = Result()
    var coolingPeriodTime: Int = 0

    class Result : Serializable {
        var isSuccess: Boolean = false
        var errorInfo: ErrorInfo? = null
    }
}
