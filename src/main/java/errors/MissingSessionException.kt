/*
 * Thrown when MediaUploader has no token session to authorize a request with.
 */
package errors

class MissingSessionException : IllegalStateException("No access token session")
