/*
 * The back end's answer to an account-closure service request.
 */
package com.bridenix.personalbanking.models.accountclosure.accountclosuresrposting

import com.bridenix.personalbanking.models.APIResponse

class AccountClosureSRPostingResponse : APIResponse()
