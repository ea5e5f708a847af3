/*
 * One insurance the journeys list and the customer chooses.
 */
package com.bridenix.personalbanking.travelinsurance.model.insurencedetailsresponse

class InsuranceDetailsResponse
