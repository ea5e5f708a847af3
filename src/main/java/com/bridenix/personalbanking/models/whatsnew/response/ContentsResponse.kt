/*
 * What's-new and educational content items.
 */
package com.bridenix.personalbanking.models.whatsnew.response

import com.bridenix.personalbanking.models.APIResponse

class ContentsResponse : APIResponse() {
    var contents: List<Content>? = null
}
