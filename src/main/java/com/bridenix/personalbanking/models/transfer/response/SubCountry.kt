/*
 * A region of a country a beneficiary's bank is in.
 */
package com.bridenix.personalbanking.models.transfer.response

import java.io.Serializable

class SubCountry : Serializable
