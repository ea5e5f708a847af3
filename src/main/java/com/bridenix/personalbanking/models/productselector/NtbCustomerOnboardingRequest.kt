/*
 * A new-to-bank onboarding application as the product selector fills it in.
 */
package com.bridenix.personalbanking.models.productselector

import java.io.Serializable

class NtbCustomerOnboardingRequest : Serializable
