/*
 * A travel-insurance product as the content service describes it.
 */
package com.bridenix.personalbanking.models.productselector

import java.io.Serializable

class GetTravelProductByIdResponseBody : Serializable
