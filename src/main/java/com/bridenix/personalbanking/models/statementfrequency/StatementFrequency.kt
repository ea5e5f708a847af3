/*
 * An account's statement frequency: its nickname and frequency code.
 */
package com.bridenix.personalbanking.models.statementfrequency

import java.io.Serializable

class StatementFrequency : Serializable {
    var nickName: String? = null
    var actStmtFrequency: String? = null
}
