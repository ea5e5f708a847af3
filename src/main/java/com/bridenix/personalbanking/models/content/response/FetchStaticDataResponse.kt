/*
 * The bank's static master data, a list of entries per entity key (for example
 * "LEAD_PRODUCT_GROUP").
 */
package com.bridenix.personalbanking.models.content.response

import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.bank.response.StaticData

class FetchStaticDataResponse : APIResponse() {
    var staticMasterDataMap: HashMap<String, List<StaticData?>>? = null
}
