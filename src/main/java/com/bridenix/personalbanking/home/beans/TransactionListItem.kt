/*
 * One item of a card's transaction list, as the list screens hand it on to the transaction
 * insights journey (PFMSdkActivity.navigate's cardTxn). The list screens that fill it are not
 * recovered, so it carries no fields yet.
 */
package com.bridenix.personalbanking.home.beans

import java.io.Serializable

class TransactionListItem : Serializable
