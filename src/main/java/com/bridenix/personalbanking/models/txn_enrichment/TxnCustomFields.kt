/*
 * A custom field of an enriched transaction.
 */
package com.bridenix.personalbanking.models.txn_enrichment

import java.io.Serializable

class TxnCustomFields : Serializable
