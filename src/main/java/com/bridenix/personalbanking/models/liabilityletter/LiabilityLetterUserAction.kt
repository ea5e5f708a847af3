/*
 * A liability-letter request as the letter screens fill it in.
 */
package com.bridenix.personalbanking.models.liabilityletter

import java.io.Serializable

class LiabilityLetterUserAction : Serializable
