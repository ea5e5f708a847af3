/*
 * The customer's FATCA/CRS tax declaration in an onboarding application.
 */
package com.bridenix.personalbanking.models.productselector

import java.io.Serializable

class CustomerOnboardFatca : Serializable
