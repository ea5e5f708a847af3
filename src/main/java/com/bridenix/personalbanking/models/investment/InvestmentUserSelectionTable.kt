/*
 * The choices a customer makes in an IPO subscription.
 */
package com.bridenix.personalbanking.models.investment

import java.io.Serializable

class InvestmentUserSelectionTable : Serializable
