/*
 * An Islamic onboarding application as the journey fills it in.
 */
package com.bridenix.personalbanking.models.selfserviceislamic

import java.io.Serializable

class CustomerOnBoardingRequest : Serializable
