/*
 * A product recommended to the customer in an Islamic onboarding journey.
 */
package com.bridenix.personalbanking.models.productselector

import java.io.Serializable

class RecommendedProductNew : Serializable
