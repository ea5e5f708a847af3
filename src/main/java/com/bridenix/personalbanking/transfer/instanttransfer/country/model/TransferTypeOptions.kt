/*
 * The transfer options chosen for the selected country in the add-beneficiary flow, kept on its
 * activity for the flow's steps.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.country.model

import java.io.Serializable

class TransferTypeOptions : Serializable
