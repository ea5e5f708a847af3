/*
 * Declares a single accessor through which an implementer supplies a CustomerOnboardFatca, which
 * may be null.
 */
package com.bridenix.personalbanking.productselector.fatca

import com.bridenix.personalbanking.models.productselector.CustomerOnboardFatca

interface FatcaCrsListener {

    fun getFatcaCrs() : CustomerOnboardFatca?
}
