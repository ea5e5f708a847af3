/*
 * What the payment-deferral steps gather, kept by PaymentDeferralActivity for its steps; no caller
 * names a member of it.
 */
package com.bridenix.personalbanking.applynewproduct.bean

class PaymentsDeferralData
