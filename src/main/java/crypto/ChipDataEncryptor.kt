/*
 * Encrypts the JSON payload of a successful Emirates ID chip read; the host hands an
 * implementation to each ChipReadTask.
 */
package crypto

interface ChipDataEncryptor {
    fun encrypt(data: String): String?
}
