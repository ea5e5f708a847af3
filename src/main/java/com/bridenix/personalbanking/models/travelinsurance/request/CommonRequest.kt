/*
 * A travel-insurance choice (trip type, destination) as the journey fills it in.
 */
package com.bridenix.personalbanking.models.travelinsurance.request

import java.io.Serializable

class CommonRequest : Serializable
