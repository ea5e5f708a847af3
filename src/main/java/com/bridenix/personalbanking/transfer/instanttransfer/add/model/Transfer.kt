/*
 * The transfer a flow builds for its beneficiary.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.model

import java.io.Serializable

class Transfer : Serializable
