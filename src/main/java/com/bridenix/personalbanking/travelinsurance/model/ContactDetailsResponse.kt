/*
 * The contact details of a travel insurance policy, kept by TravelInsuranceActivity for its steps.
 */
package com.bridenix.personalbanking.travelinsurance.model

import java.io.Serializable

class ContactDetailsResponse : Serializable
