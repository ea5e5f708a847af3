/*
 * One month of credit-card transactions.
 */
package com.bridenix.personalbanking.models.card.response

import java.io.Serializable

class CCMonthTxn : Serializable
