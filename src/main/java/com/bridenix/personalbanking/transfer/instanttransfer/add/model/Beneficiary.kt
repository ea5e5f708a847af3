/*
 * A saved beneficiary of the instant and top-up transfers; its kind (wallet, instant, Pay It,
 * prepaid card, Dubai First card) picks the transfer flow that opens for it.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.model

import java.io.Serializable

open class Beneficiary : Serializable
