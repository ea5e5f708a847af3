/*
 * The companies whose IPO can be subscribed to.
 */
package com.bridenix.personalbanking.models.investment.response

import com.bridenix.personalbanking.models.APIResponse

class FetchIpoCompaniesResponse : APIResponse()
