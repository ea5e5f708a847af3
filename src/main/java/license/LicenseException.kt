/*
 * A licence that is missing, unreadable, expired, not for this app or not verified.
 */
package license

class LicenseException(message: String) : Exception(message)
