/*
 * Unchecked exception whose message is always a non-null string.
 */
package app.error

class InternalRuntimeException(override val message: String) : java.lang.RuntimeException(message)
