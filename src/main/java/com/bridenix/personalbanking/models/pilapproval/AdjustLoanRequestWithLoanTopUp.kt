/*
 * A personal-loan adjustment with a top-up, as the approval screens fill it in.
 */
package com.bridenix.personalbanking.models.pilapproval

import java.io.Serializable

class AdjustLoanRequestWithLoanTopUp : Serializable
