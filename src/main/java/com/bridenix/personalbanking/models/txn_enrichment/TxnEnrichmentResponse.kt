/*
 * A transaction enriched with merchant and category data.
 */
package com.bridenix.personalbanking.models.txn_enrichment

import com.bridenix.personalbanking.models.APIResponse

class TxnEnrichmentResponse : APIResponse()
