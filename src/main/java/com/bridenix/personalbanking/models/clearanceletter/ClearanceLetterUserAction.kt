/*
 * A clearance-letter request as the letter screens fill it in.
 */
package com.bridenix.personalbanking.models.clearanceletter

import java.io.Serializable

class ClearanceLetterUserAction : Serializable
