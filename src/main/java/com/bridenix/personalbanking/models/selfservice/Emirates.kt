/*
 * What the Emirates ID scan (OCR) read from the card.
 */
package com.bridenix.personalbanking.models.selfservice

import java.io.Serializable

class Emirates : Serializable
