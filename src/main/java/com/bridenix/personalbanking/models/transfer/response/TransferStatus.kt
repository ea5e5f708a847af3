/*
 * One transfer in the transfer-status list.
 */
package com.bridenix.personalbanking.models.transfer.response

import java.io.Serializable

class TransferStatus : Serializable
