/*
 * An account-closure setup answer for one funding-source account type; the closure screens keep the
 * one that stops a closure.
 */
package com.bridenix.personalbanking.models.accountclosure.accountclosuresetup

import java.io.Serializable

class FundingSourcesAccountType : Serializable
