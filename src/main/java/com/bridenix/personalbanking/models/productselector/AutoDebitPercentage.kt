/*
 * The share of a card's due amount paid automatically, as an onboarding customer chooses it.
 */
package com.bridenix.personalbanking.models.productselector

import java.io.Serializable

class AutoDebitPercentage : Serializable
