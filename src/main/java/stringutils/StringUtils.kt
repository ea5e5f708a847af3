/*
 * Text checks the app's screens use.
 */
package stringutils

/** Whether the text holds something other than whitespace. */
fun String?.hasText(): Boolean = !isNullOrBlank()
