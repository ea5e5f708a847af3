/*
 * The legacy answer to an authentication-SDK request.
 */
package com.bridenix.personalbanking.models.dsk.response

import com.bridenix.personalbanking.models.APIResponse

class CsAuthResponse : APIResponse()
