/*
 * The customer's accounts with their statement frequencies, as the back end lists them.
 */
package com.bridenix.personalbanking.models.statementfrequency

import com.bridenix.personalbanking.models.APIResponse

class StatementFrequencyResponse : APIResponse() {
    var statementFrequencyList: ArrayList<StatementFrequency>? = null
}
