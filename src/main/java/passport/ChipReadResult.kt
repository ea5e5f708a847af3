/*
 * The outcome of one passport read: the chip data, or the exception that ended the read.
 */
package passport

import com.fenvabex.mnr.DocumentChipData

data class ChipReadResult(
    val data: DocumentChipData.PassportChipData?,
    val error: Exception?
)
