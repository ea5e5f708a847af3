/*
 * The customer's preference settings, among them whether deposits get a cooling-off period.
 */
package com.bridenix.personalbanking.models.home.response

import com.bridenix.personalbanking.models.APIResponse

class UserPreferenceSettingResponse : APIResponse() {
    var coolingOffPeriodEnableDisableFlag: Boolean = false
}
