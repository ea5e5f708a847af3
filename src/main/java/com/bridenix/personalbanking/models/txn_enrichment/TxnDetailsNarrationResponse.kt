/*
 * A transaction's details and narration.
 */
package com.bridenix.personalbanking.models.txn_enrichment

import com.bridenix.personalbanking.models.APIResponse

class TxnDetailsNarrationResponse : APIResponse()
