/*
 * A product (or country) chosen to start a lead-generation journey.
 */
package com.bridenix.personalbanking.models.selfservice

import java.io.Serializable

class ProductBean : Serializable
