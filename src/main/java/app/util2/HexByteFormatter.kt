/*
 * Formats a byte as two uppercase hex digits, so -1 gives FF.
 */
package app.util2

import java.util.Locale

internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence {
        return String.format(Locale.ROOT, "%02X", value)
    }

}
