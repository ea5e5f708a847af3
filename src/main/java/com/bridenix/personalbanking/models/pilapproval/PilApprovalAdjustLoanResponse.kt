/*
 * The answer to a personal-loan adjustment.
 */
package com.bridenix.personalbanking.models.pilapproval

import com.bridenix.personalbanking.models.APIResponse

class PilApprovalAdjustLoanResponse : APIResponse()
