/*
 * The payee a payment screen hands to the payments journey in its launch bundle (read by
 * PaymentsSdkActivity.getBundleData). The screens that fill it are not recovered, so it carries
 * no fields yet.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import java.io.Serializable

class PaymentsPayeeData : Serializable
