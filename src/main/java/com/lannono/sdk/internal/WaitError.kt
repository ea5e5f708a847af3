/*
 * A failed request of a wait (AltMethodWaitHandler's eventSubject): the error, what was being
 * done, and whether it was a poll or the request for an alternative method.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.authentication.domain.usecase.wait.AltMethodWaitHandler

class WaitError(
    val error: SdkException,
    val message: String,
    val requestType: AltMethodWaitHandler.WaitRequestType
)
