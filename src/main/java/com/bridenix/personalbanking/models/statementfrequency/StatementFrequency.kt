/*
 * An account's statement frequency: the account, its nickname, frequency code and, when the
 * customer picked one, the day of the month the statement is made.
 */
package com.bridenix.personalbanking.models.statementfrequency

import java.io.Serializable

class StatementFrequency : Serializable {
    var accountNumber: String? = null
    var nickName: String? = null
    var actStmtFrequency: String? = null
    var stmtDay: String? = null
}
