/*
 * An account or card an insurance premium can be paid from.
 */
package com.bridenix.personalbanking.models.travelinsurance.response

import java.io.Serializable

class FundingSourcesResponse : Serializable
