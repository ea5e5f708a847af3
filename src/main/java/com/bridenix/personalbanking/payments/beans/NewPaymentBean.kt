/*
 * The payment a payments flow builds, kept by PaymentsActivity.
 */
package com.bridenix.personalbanking.payments.beans

class NewPaymentBean
