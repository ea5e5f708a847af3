/*
 * Callback pair for the result of an API call; the response and the error may both arrive as null.
 */
package com.bridenix.personalbanking.common.listener

import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.ErrorInfo

interface APIResponseListener{
    fun onSuccess(response: APIResponse?)
    fun onError(error: ErrorInfo?)
}
