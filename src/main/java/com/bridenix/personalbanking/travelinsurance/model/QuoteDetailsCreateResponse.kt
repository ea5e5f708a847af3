/*
 * The premium quote the back end creates for the chosen insurance.
 */
package com.bridenix.personalbanking.travelinsurance.model

class QuoteDetailsCreateResponse
