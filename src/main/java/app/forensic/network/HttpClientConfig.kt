/*
 * Keeps how many interceptors ForensicsApi's last built HTTP client had.
 */
package app.forensic.network

object HttpClientConfig {
    @Volatile
    var interceptorCount = 0
        private set

    fun reportInterceptorCount(count: Int) {
        interceptorCount = count
    }
}
