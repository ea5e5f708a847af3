/*
 * An amount of money, such as the minimum salary a product asks for.
 */
package com.bridenix.personalbanking.models.customer

import java.io.Serializable

class Amount : Serializable
