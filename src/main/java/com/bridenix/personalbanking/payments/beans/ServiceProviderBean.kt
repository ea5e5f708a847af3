/*
 * A service provider to add a payment for, with the template (connection type) and payment type
 * chosen; handed to the payment flows as "service.provider" or "service.automatic.provider".
 */
package com.bridenix.personalbanking.payments.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ServiceProviderBean(
    var title: String? = null,
    var templateId: Int = 0,
    var paymentType: Int = 0
) : Parcelable, MarkerUtilityInterface
