/*
 * Result callback of the SDK's asynchronous calls (licence initialisation, uploads, token refresh).
 */
package liveness2

import errors.FailureResult

interface LicenseCallback<T> {
    fun onSuccess(result: T)
    fun onError(error: FailureResult)
}
