/*
 * The benefits of the product chosen in an Islamic onboarding journey.
 */
package com.bridenix.personalbanking.models.productselector

import java.io.Serializable

class GetByIdDataAreaProductBenefitsNew : Serializable
