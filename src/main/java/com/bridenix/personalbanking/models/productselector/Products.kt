/*
 * A product the customer can pick in an onboarding journey.
 */
package com.bridenix.personalbanking.models.productselector

import java.io.Serializable

class Products : Serializable
