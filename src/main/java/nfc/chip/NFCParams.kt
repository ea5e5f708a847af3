/*
 * Carries the caller's document number, yyMMdd dates and timestamp.
 */
package nfc.chip

data class NFCParams(
    val documentNumber: String?,
    val dateOfBirth: String?,
    val dateOfExpiry: String?,
    val timeStamp: String?
)
