/*
 * The loans a deferral can be asked for.
 */
package com.bridenix.personalbanking.models.loan.responses

import com.bridenix.personalbanking.models.APIResponse

class SetupLoanDeferralResponse : APIResponse()
