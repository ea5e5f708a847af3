/*
 * The Islamic onboarding pre-check's answer.
 */
package com.bridenix.personalbanking.models.selfserviceislamic

import com.bridenix.personalbanking.models.APIResponse

class IslamicPreCheckResponse : APIResponse()
