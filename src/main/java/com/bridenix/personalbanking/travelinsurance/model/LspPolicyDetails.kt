/*
 * The lifestyle protection policy's details that the insurance journeys hold.
 */
package com.bridenix.personalbanking.travelinsurance.model

class LspPolicyDetails
