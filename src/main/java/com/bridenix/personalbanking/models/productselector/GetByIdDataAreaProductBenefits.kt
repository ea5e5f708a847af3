/*
 * The benefits of the product chosen in an onboarding journey.
 */
package com.bridenix.personalbanking.models.productselector

import java.io.Serializable

class GetByIdDataAreaProductBenefits : Serializable
