/*
 * A biller to add a payment for; paymentType 2 is a postpaid (automatic) payment.
 */
package com.bridenix.personalbanking.payments.beans

class AddPaymentBean(var paymentType: Int = 0) : MarkerUtilityInterface
