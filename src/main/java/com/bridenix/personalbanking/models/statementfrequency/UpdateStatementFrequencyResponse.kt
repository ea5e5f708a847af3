/*
 * An account's statement frequency as the back end keeps it after a change.
 */
package com.bridenix.personalbanking.models.statementfrequency

import com.bridenix.personalbanking.models.APIResponse

class UpdateStatementFrequencyResponse : APIResponse() {
    var statementFrequency: StatementFrequency? = null
}
