/*
 * Session flags of the liveness SDK: whether the server URL changed since initialisation, and the
 * last licence error (null once a licence was accepted).
 */
package core

object FlagStore {
    @Volatile
    var serverUrlChanged = false
        private set

    @Volatile
    var licenseError: Throwable? = null
        private set

    fun setServerUrlChanged(changed: Boolean) {
        serverUrlChanged = changed
    }

    fun setLicenseError(error: Throwable?) {
        licenseError = error
    }
}
