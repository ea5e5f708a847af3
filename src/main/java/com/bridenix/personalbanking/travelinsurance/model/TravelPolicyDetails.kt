/*
 * A travel insurance policy chosen in the journey, kept by TravelInsuranceActivity for its steps.
 */
package com.bridenix.personalbanking.travelinsurance.model

import java.io.Serializable

class TravelPolicyDetails : Serializable
